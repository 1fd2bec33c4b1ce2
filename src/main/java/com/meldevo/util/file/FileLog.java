/*
 * Builds a java.util.logging Logger for the given name that appends plain-text records to a daily
 * file, reading the directory from the "path" key of maxlog.properties when none is passed;
 * failures are only printed, leaving the logger without that file.
 */
package com.meldevo.util.file;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.FileHandler;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

public class FileLog {
	Logger logger;
	public FileLog(String logName, String logPath){
		this.logger = Logger.getLogger(logName);
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
			Date today = new Date();	
			String strPath = logPath;
			if (strPath == null)
				strPath = new FileProperties("maxlog.properties").getProperties("path");
			File file = new File(strPath);
			if(!file.exists()){
				file.mkdirs();
			}
			// The directory is joined to the name without a separator, so it must end with one;
			// e.g. logs/ and app give logs/app_log_ followed by the day as dd-MM-yyyy.
			FileHandler fh = new FileHandler(strPath+logName+"_log_"+sdf.format(today)+".log",true);
			this.logger.addHandler(fh);
			fh.setFormatter(new SimpleFormatter());
		} catch (SecurityException | IOException e) {
			System.out.println(e.getMessage());
		}
		
	}
	
	public Logger getLogger(){
		return this.logger;
	}
}
