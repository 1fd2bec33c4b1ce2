/*
 * Reads and writes key/value settings in a properties file named at construction, trying the disk
 * first and then a classpath resource of that name. Every read reloads into one shared Properties
 * object, and writes store that whole object back to disk.
 */
package com.meldevo.util.file;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class FileProperties {

	private Properties prop;
	private InputStream fileInput;
	private OutputStream fileOutput;
	private String fileName;

	public FileProperties(String fileName) {
		this.fileName = fileName;
		prop = new Properties();
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getProperties(String propKey) {
		readProperties();
		return prop.getProperty(propKey);
	}

	public Map<String,String> getProperties(List<String> propKeys) {
		Map<String,String> vals = new HashMap<>();
		readProperties();
		for (String propKey: propKeys) {
			String value = prop.getProperty(propKey);
			// Absent and empty values both leave the key out of the map.
			if (value != null && !value.isEmpty())
				vals.put(propKey, value);
		}
		return vals;
	}
	
	private void readProperties() {
		try {
			try {
				fileInput = new FileInputStream(getFileName());
			} catch (FileNotFoundException e) {
				// Reached only when no file exists on disk; a null stream means neither source has
				// the file.
				fileInput = getClass().getClassLoader().getResourceAsStream(getFileName());
				if (fileInput == null)
					throw e;
			}
			
			// Loading does not clear earlier keys, so keys absent from the file keep their old
			// values.
			prop.load(fileInput);
			
		} catch (IOException e) {
			System.out.println(e.getMessage());
		} finally {
			if (fileInput != null) {
				try {
					fileInput.close();
				} catch (IOException e) {
					System.out.println(e.getMessage());
				}
			}
		}
	}

	public void writeProperties(Map<String,String> properties) {
		try {
			fileOutput = new FileOutputStream(getFileName());
			for (Map.Entry<String, String> entry : properties.entrySet()) {
				// Empty values are skipped, keeping any existing value for that key.
				if (!entry.getValue().isEmpty())
					prop.setProperty(entry.getKey(),entry.getValue());
		    }
			prop.store(fileOutput, null);
		} catch (IOException e) {
			System.out.println(e.getMessage());
		} finally {
			if (fileOutput != null) {
				try {
					fileOutput.close();
				} catch (IOException e) {
					System.out.println(e.getMessage());
				}
			}
		}
	}

}
