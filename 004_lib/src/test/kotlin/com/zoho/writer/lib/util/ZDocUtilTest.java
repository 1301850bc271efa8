package com.zoho.writer.lib.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;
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

	@Test
	void dropsANamedRangeThatEndsInsideANestedTable(@TempDir Path dir) throws Exception {
		System.setProperty("zdocconversion.dir", dir.toString() + "/");
		// a table, then a table holding a nested table; the range runs from the first table's cell into the nested one
		JSONObject document = new JSONObject("{'content':'\\u0003A\\n\\u0010\\u0012\\u001cB\\n\\u0011\\u0010\\u0012\\u001c\\u0010\\u0012\\u001cC\\n\\u0011\\u0011D\\n','styles':["
				+ "{'type':'section','sid':'content_1','st':'content','breakType':2},{'type':'text'},{'type':'paragraph'},"
				+ "{'type':'table','id':'tb-1'},{'type':'row','id':'rw-1'},{'type':'cell','id':'cl-1'},{'type':'text'},{'type':'paragraph'},{'type':'tableend'},"
				+ "{'type':'table','id':'tb-2'},{'type':'row','id':'rw-2'},{'type':'cell','id':'cl-2'},"
				+ "{'type':'table','id':'tb-3'},{'type':'row','id':'rw-3'},{'type':'cell','id':'cl-3'},{'type':'text'},{'type':'paragraph'},{'type':'tableend'},"
				+ "{'type':'tableend'},{'type':'text'},{'type':'paragraph'}],'defaults':{},"
				+ "'ranges':{'namedRange':[{'r':6},{'as':{'start':{'type':'namedrange','name':'r'},'id':'nr-1'}},{'r':10},{'as':{'end':['type','name'],'id':'nr-1'}}]}}");
		JSONObject repaired = run(document, dir.resolve("in.zdoc"), dir.resolve("out.zdoc"));
		assertEquals("[{\"r\":6},{\"r\":10}]", repaired.getJSONObject("ranges").getJSONArray("namedRange").toString());
	}

	@Test
	void repairDeletesTheFieldCharRecordedAfterTwoElseSeparators(@TempDir Path dir) throws Exception {
		System.setProperty("zdocconversion.dir", dir.toString() + "/");
		// two else separators of no conditional field, then a field start without an id
		JSONObject repaired = run(document("\\u0003A\\u0014B\\u0014\\u000eC\\n",
				"{'type':'text'},{'type':'if_else_separator','id':'e1'},{'type':'text'},{'type':'if_else_separator','id':'e2'},{'type':'field'},{'type':'text'},{'type':'paragraph'}"),
				dir.resolve("in.zdoc"), dir.resolve("out.zdoc"));
		assertEquals("\u0003ABC\n\u0003\n\u0003\n", repaired.getString("content"));
	}

	@Test
	void repairKeepsFormatsWithTheirCharsWhenAnEmptyTocFollowsAnEarlierRepair(@TempDir Path dir) throws Exception {
		System.setProperty("zdocconversion.dir", dir.toString() + "/");
		// an else separator of no conditional field, then a TOC start directly followed by its end
		JSONObject repaired = run(document("\\u0003A\\u0014B\\ueefe\\ueeffC\\n",
				"{'type':'text'},{'type':'if_else_separator','id':'e1'},{'type':'text'},{'type':'toc'},{'type':'tocend'},{'type':'text'},{'type':'paragraph'}"),
				dir.resolve("in.zdoc"), dir.resolve("out.zdoc"));
		assertEquals("\u0003ABC\n\u0003\n\u0003\n", repaired.getString("content"));
		assertEquals(repaired.getString("content").length(), repaired.getJSONArray("styles").length());
		assertEquals("text", repaired.getJSONArray("styles").getJSONObject(3).optString("type"));
	}

	@Test
	void repairMarksTheDocumentChangedWhenATocStartHasNoEnd(@TempDir Path dir) throws Exception {
		System.setProperty("zdocconversion.dir", dir.toString() + "/");
		JSONObject repaired = run(document("\\u0003A\\ueefeB\\n", "{'type':'text'},{'type':'toc'},{'type':'text'},{'type':'paragraph'}"),
				dir.resolve("in.zdoc"), dir.resolve("out.zdoc"));
		assertEquals("\u0003A B\n\u0003\n\u0003\n", repaired.getString("content"));
		assertTrue(repaired.optBoolean("reload"));
	}

	@Test
	void leavesNoExtractedFolderWhenTheZdocHasNoDocument(@TempDir Path dir) throws Exception {
		Path work = Files.createDirectory(dir.resolve("work"));
		System.setProperty("zdocconversion.dir", work.toString() + "/");
		// a zdoc that holds its properties but no document.json
		Path in = dir.resolve("in.zdoc");
		writeZdoc(in, "docprops.json", "{}");

		ZDocUtil.main(new String[] { in.toString(), dir.resolve("out.zdoc").toString() });

		try (Stream<Path> left = Files.list(work)) {
			assertEquals(0, left.count());
		}
	}

	/** A current document: one content section holding the given chars and formats, then a header and a footer. */
	private static JSONObject document(String body, String bodyStyles) {
		return new JSONObject("{'mig_ver':" + ZDocModel.MIG_VER + ",'content':'" + body + "\\u0003\\n\\u0003\\n','styles':["
				+ "{'type':'section','sid':'content_1','st':'content','breakType':2,'headerIds':['default_header'],'footerIds':['default_footer']},"
				+ bodyStyles + ","
				+ "{'type':'section','sid':'default_header','st':'header','hftype':1},{'type':'paragraph'},"
				+ "{'type':'section','sid':'default_footer','st':'footer','hftype':3},{'type':'paragraph'}],'defaults':{'tps':'0.5in'}}");
	}

	/** Writes the document as a zdoc, runs the program on it and reads the document it wrote. */
	private static JSONObject run(JSONObject document, Path in, Path out) throws Exception {
		writeZdoc(in, "document.json", document.toString());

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

	/** Writes a zdoc holding one entry. */
	private static void writeZdoc(Path in, String entry, String json) throws Exception {
		ByteArrayOutputStream zip = new ByteArrayOutputStream();
		try (ZipOutputStream zos = new ZipOutputStream(zip)) {
			zos.putNextEntry(new ZipEntry(entry));
			zos.write(json.getBytes(StandardCharsets.UTF_8));
			zos.closeEntry();
		}
		Files.write(in, zip.toByteArray());
	}
}
