package com.zoho.writer.lib.conversion.export;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zoho.writer.lib.conversion.ConversionOptionsBean;
import com.zoho.writer.lib.conversion.ZDocBean;
import com.zoho.writer.lib.conversion.ZWConversion;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import org.json.JSONObject;
import org.junit.jupiter.api.Test;

/** Export of a zdoc through AsposeExport, the path ZWConversion takes for every format but docx (and for docx when POI fails). */
class AsposeExportTest {

	private static final String[] TEXTS = { "Quarterly report", "Sales grew.", "See the appendix.", "First item", "Region", "Growth",
			"Closing remarks.", "Company confidential" };

	/** A zdoc with a heading, a footnote, a list item, a table, an image and a header. */
	static byte[] zdoc() throws Exception {
		Object[][] parts = {
				{ "\u0003", "{\"type\":\"section\",\"st\":\"content\",\"headerIds\":[\"hf1\"],\"footerIds\":[]}" },
				{ "Quarterly report", "{\"type\":\"text\"}" }, { "\n", "{\"type\":\"paragraph\",\"hd\":\"1\"}" },
				{ "Sales grew.", "{\"type\":\"text\"}" }, { "\u000e", "{\"type\":\"footnote\",\"id\":\"fn1\"}" }, { "1", null },
				{ "\u000f", "{\"type\":\"footnote\"}" }, { "\n", "{\"type\":\"paragraph\"}" },
				{ "First item", "{\"type\":\"text\"}" }, { "\n", "{\"type\":\"paragraph\",\"ps_type\":\"list\",\"ls_data\":{\"id\":\"1\",\"l\":0}}" },
				{ "\u0010", "{\"type\":\"table\"}" }, { "\u0012", "{\"type\":\"row\"}" }, { "\u001c", "{\"type\":\"cell\"}" },
				{ "Region", "{\"type\":\"text\"}" }, { "\n", "{\"type\":\"paragraph\"}" }, { "\u001c", "{\"type\":\"cell\"}" },
				{ "Growth", "{\"type\":\"text\"}" }, { "\n", "{\"type\":\"paragraph\"}" }, { "\u0011", "{\"type\":\"tableend\"}" },
				{ "\u0013", "{\"src\":\"media/img1.png\",\"width\":\"20px\",\"height\":\"20px\"}" }, { "\n", "{\"type\":\"paragraph\"}" },
				{ "Closing remarks.", "{\"type\":\"text\"}" }, { "\n", "{\"type\":\"paragraph\"}" },
				{ "\u0003", "{\"type\":\"section\",\"hftype\":1,\"sid\":\"hf1\",\"st\":\"header_primary\"}" },
				{ "Company confidential", "{\"type\":\"text\"}" }, { "\n", "{\"type\":\"paragraph\"}" },
				{ "\u0003", "{\"type\":\"section\",\"st\":\"footnote\",\"sid\":\"fn1\"}" }, { "See the appendix.", "{\"type\":\"text\"}" },
				{ "\n", "{\"type\":\"paragraph\"}" } };
		StringBuilder content = new StringBuilder();
		org.json.JSONArray styles = new org.json.JSONArray();
		for (Object[] part : parts) {
			String text = (String) part[0];
			for (int i = 0; i < text.length(); i++) {
				content.append(text.charAt(i));
				styles.put(i == 0 && part[1] != null ? new JSONObject((String) part[1]) : JSONObject.NULL);
			}
		}
		JSONObject document = new JSONObject().put("rev", "0").put("ver", "1").put("content", content.toString()).put("styles", styles)
				.put("sections", new org.json.JSONArray())
				.put("defaults", new JSONObject("{\"listFormat\":{\"1\":{\"level0\":{\"type\":\"0\",\"startsWith\":\"1\"}}}}"));
		java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(2, 2, java.awt.image.BufferedImage.TYPE_INT_RGB);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(image, "png", png);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try (ZipOutputStream zip = new ZipOutputStream(out)) {
			zip.putNextEntry(new ZipEntry("document.json"));
			zip.write(document.toString().getBytes(StandardCharsets.UTF_8));
			zip.putNextEntry(new ZipEntry("media/img1.png"));
			zip.write(png.toByteArray());
		}
		return out.toByteArray();
	}

	private static void assertHoldsText(String format, byte[] output) {
		assertNotNull(output, format);
		String text = new String(output, StandardCharsets.UTF_8);
		for (String t : TEXTS) {
			assertTrue(text.contains(t), format + " output lacks \"" + t + "\": " + text);
		}
	}

	@Test
	void exportsEachFormatWithTheText() throws Exception {
		byte[] zdoc = zdoc();
		for (String format : new String[] { "doc", "rtf", "odt", "pdf", "html", "txt" }) {
			assertHoldsText(format, ZWConversion.convert(zdoc, new ConversionOptionsBean(format, "UTC"), "aspose-" + format, null));
		}
		// docx reaches AsposeExport when the POI export fails
		assertHoldsText("docx", new AsposeExport(new ZDocBean(zdoc, new ConversionOptionsBean("docx", "UTC"), "aspose-docx", null)).start("docx"));
	}

	@Test
	void theHeadingAndTheListItemKeepTheirKind() throws Exception {
		AsposeExport export = new AsposeExport(new ZDocBean(zdoc(), new ConversionOptionsBean("txt", "UTC"), "aspose-kinds", null));
		export.start("txt");
		com.aspose.words.Body body = export.getAsposeDocument().getFirstSection().getBody();
		com.aspose.words.Paragraph heading = body.getParagraphs().get(0);
		com.aspose.words.Paragraph item = body.getParagraphs().get(2);
		assertTrue(heading.getText().startsWith("Quarterly report") && heading.getParagraphFormat().getIsHeading());
		assertTrue(item.getText().startsWith("First item") && item.isListItem());
	}

	@Test
	void keepsEachCommentThatHasNoReplies() throws Exception {
		// "Sales grew." with a comment on "Sales grew" and one on "grew", neither answered (no "children")
		String content = "\u0003\u000eSales \u000egrew\u000f\u000f.\n";
		String[] formats = { "{\"type\":\"section\",\"st\":\"content\"}", "{\"type\":\"comment\",\"id\":\"c1\"}",
				"{\"type\":\"text\"}", "{\"type\":\"comment\",\"id\":\"c2\"}", "{\"type\":\"text\"}",
				"{\"type\":\"comment\",\"id\":\"c2\"}", "{\"type\":\"comment\",\"id\":\"c1\"}", "{\"type\":\"text\"}",
				"{\"type\":\"paragraph\"}" };
		org.json.JSONArray styles = new org.json.JSONArray();
		for (int i = 0, f = 0; i < content.length(); i++) {
			boolean starts = i == 0 || "\u000e\u000f\n".indexOf(content.charAt(i)) >= 0 || "\u000e\u000f".indexOf(content.charAt(i - 1)) >= 0;
			styles.put(starts ? new JSONObject(formats[f++]) : JSONObject.NULL);
		}
		JSONObject document = new JSONObject().put("rev", "0").put("ver", "1").put("content", content).put("styles", styles)
				.put("sections", new org.json.JSONArray()).put("defaults", new JSONObject());
		JSONObject comments = new JSONObject().put("comments", new JSONObject()
				.put("c1", new JSONObject().put("id", "c1").put("content", "Check the figure"))
				.put("c2", new JSONObject().put("id", "c2").put("content", "Too vague")));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try (ZipOutputStream zip = new ZipOutputStream(out)) {
			zip.putNextEntry(new ZipEntry("document.json"));
			zip.write(document.toString().getBytes(StandardCharsets.UTF_8));
			zip.putNextEntry(new ZipEntry("comments.json"));
			zip.write(comments.toString().getBytes(StandardCharsets.UTF_8));
		}
		AsposeExport export = new AsposeExport(new ZDocBean(out.toByteArray(), new ConversionOptionsBean("docx", "UTC"), "aspose-comments", null));
		export.start("docx");
		StringBuilder texts = new StringBuilder();
		for (Object comment : export.getAsposeDocument().getChildNodes(com.aspose.words.NodeType.COMMENT, true)) {
			texts.append(((com.aspose.words.Node) comment).getText()).append('|');
		}
		assertTrue(texts.indexOf("Check the figure") >= 0 && texts.indexOf("Too vague") >= 0, texts.toString());
	}

	@Test
	void refusesAFormatItCannotWrite() throws Exception {
		assertNull(new AsposeExport(new ZDocBean(zdoc(), new ConversionOptionsBean("epub", "UTC"), "aspose-epub", null)).start("epub"));
	}
}
