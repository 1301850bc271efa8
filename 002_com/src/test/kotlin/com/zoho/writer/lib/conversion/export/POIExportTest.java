package com.zoho.writer.lib.conversion.export;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.zoho.writer.lib.conversion.ConversionOptionsBean;
import com.zoho.writer.lib.conversion.ZDocBean;
import com.zoho.writer.lib.conversion.ZWConversion;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.Test;

/** The docx export through POI, and the unit conversions both exports share. */
class POIExportTest {

	private static byte[] zdoc(String content, JSONArray styles) throws Exception {
		JSONObject document = new JSONObject().put("rev", "0").put("ver", "1").put("content", content).put("styles", styles)
				.put("sections", new JSONArray()).put("defaults", new JSONObject());
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try (ZipOutputStream zip = new ZipOutputStream(out)) {
			zip.putNextEntry(new ZipEntry("document.json"));
			zip.write(document.toString().getBytes(StandardCharsets.UTF_8));
		}
		return out.toByteArray();
	}

	@Test
	void keepsATableOfAFootnoteInTheFootnote() throws Exception {
		Object[][] parts = { { "\u0003", "{\"type\":\"section\",\"st\":\"content\"}" }, { "Sales grew.", "{\"type\":\"text\"}" },
				{ "\u000e", "{\"type\":\"footnote\",\"id\":\"fn1\"}" }, { "1", null }, { "\u000f", "{\"type\":\"footnote\"}" },
				{ "\n", "{\"type\":\"paragraph\"}" }, { "\u0003", "{\"type\":\"section\",\"st\":\"footnote\",\"sid\":\"fn1\"}" },
				{ "\u0010", "{\"type\":\"table\"}" }, { "\u0012", "{\"type\":\"row\"}" }, { "\u001c", "{\"type\":\"cell\"}" },
				{ "Region", "{\"type\":\"text\"}" }, { "\n", "{\"type\":\"paragraph\"}" }, { "\u0011", "{\"type\":\"tableend\"}" },
				{ "\n", "{\"type\":\"paragraph\"}" } };
		StringBuilder content = new StringBuilder();
		JSONArray styles = new JSONArray();
		for (Object[] part : parts) {
			for (int i = 0; i < ((String) part[0]).length(); i++) {
				content.append(((String) part[0]).charAt(i));
				styles.put(i == 0 && part[1] != null ? new JSONObject((String) part[1]) : JSONObject.NULL);
			}
		}
		byte[] docx = ZWConversion.convert(zdoc(content.toString(), styles), new ConversionOptionsBean("docx", "UTC"), "poi-note-table", null);
		try (XWPFDocument doc = new XWPFDocument(new ByteArrayInputStream(docx))) {
			assertEquals(0, doc.getTables().size());
			assertEquals("Region", doc.getFootnotes().get(0).getTables().get(0).getText().trim());
		}
	}

	@Test
	void embedsTwoFontsNamedInNonLatinLetters() throws Exception {
		POIExport export = new POIExport(new ZDocBean(zdoc("", new JSONArray()), new ConversionOptionsBean("docx", "UTC"), "poi-fonts", null));
		byte[] font = { 0, 1, 0, 0 };
		export.includeWebFonts(font, "\u30e1\u30a4\u30ea\u30aa", null);
		assertDoesNotThrow(() -> export.includeWebFonts(font, "\u6e38\u30b4\u30b7\u30c3\u30af", null));
	}

	@Test
	void roundsWhereTheDecimalSeparatorIsAComma() {
		Locale before = Locale.getDefault();
		Locale.setDefault(Locale.GERMANY);
		try {
			assertEquals(1.5, UnitConversion.rounding(1.5));
		} finally {
			Locale.setDefault(before);
		}
	}
}
