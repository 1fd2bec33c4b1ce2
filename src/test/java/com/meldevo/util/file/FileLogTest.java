/*
 * Checks that FileLog writes each day's messages to folder plus name plus _log_ plus date, creates
 * a missing folder, appends across instances, and takes its folder from maxlog.properties when
 * given null.
 */
package com.meldevo.util.file;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Handler;
import java.util.logging.Logger;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileLogTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Closing each handler flushes and frees the log file, so readLog sees the message right
	 * after.
	 */
	private static void log(FileLog fileLog, String message) {
		Logger logger = fileLog.getLogger();
		logger.info(message);
		for (Handler handler : logger.getHandlers()) {
			handler.close();
			logger.removeHandler(handler);
		}
	}

	private static String readLog(String folder, String name) throws IOException {
		String day = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
		// The folder is joined by plain concatenation, so it must end with a separator; name runs
		// in logs/ gives logs/runs_log_dd-MM-yyyy.log.
		File file = new File(folder + name + "_log_" + day + ".log");
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}

	@Test
	public void makesTheFolderAndAppendsOnASecondRunOfTheDay() throws IOException {
		String folder = tmp.getRoot() + "/new/logs/";
		log(new FileLog("runs", folder), "first run");
		log(new FileLog("runs", folder), "second run");
		String text = readLog(folder, "runs");
		assertTrue(text.contains("first run"));
		assertTrue(text.contains("second run"));
	}

	@Test
	public void nullFolderIsReadFromMaxlogProperties() throws IOException {
		// nanoTime makes the message unique, so older lines in the shared log folder cannot pass
		// the check.
		String message = "null folder " + System.nanoTime();
		log(new FileLog("nullfolder", null), message);
		String folder = new FileProperties("maxlog.properties").getProperties("path");
		assertTrue(readLog(folder, "nullfolder").contains(message));
	}
}
