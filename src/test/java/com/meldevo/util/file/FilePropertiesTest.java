/*
 * Checks FileProperties lookups: a single key gives its value or null, a key list drops missing
 * and empty values, and written values survive a reload while an empty write leaves the stored
 * value.
 */
package com.meldevo.util.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FilePropertiesTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private String file(String text) throws IOException {
		// TemporaryFolder.newFile throws if the file already exists, so each test may call this
		// helper only once.
		File file = tmp.newFile("test.properties");
		Files.write(file.toPath(), text.getBytes(StandardCharsets.ISO_8859_1));
		return file.getPath();
	}

	@Test
	public void getOneValueFromDiskThenClasspath() throws IOException {
		FileProperties props = new FileProperties(file("city=Oslo\n"));
		assertEquals("Oslo", props.getProperties("city"));
		assertNull(props.getProperties("name"));
		// Expects the shared maxlog.properties to give logs/, the folder FileLogTest reads when
		// FileLog gets a null folder.
		assertEquals("logs/", new FileProperties("maxlog.properties").getProperties("path"));
	}

	@Test
	public void getSeveralLeavesOutMissingAndEmpty() throws IOException {
		FileProperties props = new FileProperties(file("city=Oslo\nname=\n"));
		assertEquals(Collections.singletonMap("city", "Oslo"),
				props.getProperties(Arrays.asList("city", "name", "age")));
	}

	@Test
	public void writtenValuesAreReadBackAndEmptyKeepsTheOld() throws IOException {
		// The file does not exist yet, so the first write must create it.
		String path = tmp.getRoot() + "/saved.properties";
		new FileProperties(path).writeProperties(Collections.singletonMap("city", "Oslo"));
		FileProperties props = new FileProperties(path);
		assertEquals("Oslo", props.getProperties("city"));
		props.writeProperties(Collections.singletonMap("city", ""));
		assertEquals("Oslo", new FileProperties(path).getProperties("city"));
	}
}
