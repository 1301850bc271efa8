package com.zoho.writer.lib.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import com.zoho.writer.docTree.ZDocModel;

import org.json.JSONObject;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The ZDocUtil program: a zdoc file in, the migrated and repaired zdoc out. */
class ZDocUtilTest {

	@Test
	void migratesAndRepairsAZdocIntoAnotherFile(@TempDir Path dir) throws Exception {
		System.setProperty("zdocconversion.dir", dir.toString() + "/");
		// a paragraph mark whose format was lost and a tab stop of zero, in a document of no migration version
		JSONObject document = new JSONObject("{'content':'\\u0003Hi\\n\\u0003\\n\\u0003\\n','styles':["
				+ "{'type':'section','sid':'content_1','st':'content','breakType':2,'headerIds':['default_header'],'footerIds':['default_footer']},"
				+ "{'type':'text'},{'type':'text'},{},"
				+ "{'type':'section','sid':'default_header','st':'header','hftype':1},{'type':'paragraph'},"
				+ "{'type':'section','sid':'default_footer','st':'footer','hftype':3},{'type':'paragraph'}],'defaults':{'tps':'0in'}}");
		Path in = dir.resolve("in.zdoc");
		Path out = dir.resolve("out.zdoc");
		JSONObject repaired = run(document, in, out);
		assertEquals("\u0003Hi\n\u0003\n\u0003\n", repaired.getString("content"));
		assertEquals("paragraph", repaired.getJSONArray("styles").getJSONObject(3).optString("type"));
		assertEquals("0.5in", repaired.getJSONObject("defaults").getString("tps"));
		assertTrue(repaired.has("mig_ver"));
		assertFalse(repaired.has("CONTENT_MIGRATED"));
	}

	@Test
	void bringsAnOlderZdocToTheModelsVersion(@TempDir Path dir) throws Exception {
		System.setProperty("zdocconversion.dir", dir.toString() + "/");
		// a table whose theme is named by a plain string, in a document of version 9
		JSONObject document = new JSONObject("{'mig_ver':9,'content':'\\u0003A\\n\\u0010\\u0012\\u001cB\\n\\u0011C\\n','styles':["
				+ "{'type':'section','sid':'content_1','st':'content','breakType':2},{'type':'text'},{'type':'paragraph'},"
				+ "{'type':'table','id':'tb-1','theme':'theme5'},{'type':'row','id':'rw_1'},{'type':'cell','id':'cl-1'},"
				+ "{'type':'text'},{'type':'paragraph'},{'type':'tableend'},{'type':'text'},{'type':'paragraph'}],'defaults':{}}");
		Path in = dir.resolve("in.zdoc");
		Path out = dir.resolve("out.zdoc");

		JSONObject migrated = run(document, in, out);
		assertEquals(ZDocModel.MIG_VER, migrated.getInt("mig_ver"));
		JSONObject theme = migrated.getJSONArray("styles").getJSONObject(3).getJSONObject("theme");
		assertEquals("theme5", theme.getString("themeName"));
		assertTrue(theme.getJSONObject("themeObj").getJSONObject("tblPr").has("borders"));

		// at the model's version the migration leaves it alone
		document.put("mig_ver", ZDocModel.MIG_VER);
		JSONObject current = run(document, in, out);
		assertEquals(ZDocModel.MIG_VER, current.getInt("mig_ver"));
		assertEquals("theme5", current.getJSONArray("styles").getJSONObject(3).getString("theme"));
	}

	/** Writes the document as a zdoc, runs the program on it and reads the document it wrote. */
	private static JSONObject run(JSONObject document, Path in, Path out) throws Exception {
		ByteArrayOutputStream zip = new ByteArrayOutputStream();
		try (ZipOutputStream zos = new ZipOutputStream(zip)) {
			zos.putNextEntry(new ZipEntry("document.json"));
			zos.write(document.toString().getBytes(StandardCharsets.UTF_8));
			zos.closeEntry();
		}
		Files.write(in, zip.toByteArray());

		ZDocUtil.main(new String[] { in.toString(), out.toString() });

		JSONObject written = null;
		try (ZipInputStream zis = new ZipInputStream(new ByteArrayInputStream(Files.readAllBytes(out)))) {
			for (ZipEntry e; (e = zis.getNextEntry()) != null;) {
				if ("document.json".equals(e.getName())) {
					written = new JSONObject(new String(zis.readAllBytes(), StandardCharsets.UTF_8));
				}
			}
		}
		return written;
	}
}
