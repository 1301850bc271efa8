/*
 * Tests IEHTMLParser both as a program, main reading an input path and writing an output path, and
 * through changeTagCase on a string.
 */
package com.zoho.writer.lib.util;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The IEHTMLParser program: an HTML file in, the same document with lower-case tags out. */
class IEHTMLParserTest {

	@Test
	void rewritesAFileWithLowerCaseTags(@TempDir Path dir) throws Exception {
		Path in = dir.resolve("in.html");
		Path out = dir.resolve("out.html");
		// Tags and the attribute name are upper case; the attribute value and text are not.
		Files.write(in, "<HTML><BODY><P CLASS=\"x\">One <B>bold</B> word<BR></P></BODY></HTML>".getBytes(StandardCharsets.UTF_8));

		IEHTMLParser.main(new String[] { in.toString(), out.toString() });

		String html = new String(Files.readAllBytes(out), StandardCharsets.UTF_8);
		// Tags and attribute names come out lower case while the text and value "x" stay as
		// written.
		assertTrue(html.contains("<p class=\"x\">One <b>bold</b> word<br></p>"), html);
		assertFalse(html.contains("<P") || html.contains("<B>"), html);
	}

	@Test
	void changeTagCaseLeavesTextAndAttributeValuesAlone() {
		// Only the start and end are asserted, leaving the attribute name between them unchecked,
		// while the value "Keep CASE" and the text "TEXT" must keep their case.
		String html = new IEHTMLParser().changeTagCase("<DIV TITLE=\"Keep CASE\">TEXT<BR></DIV>");
		assertTrue(html.startsWith("<div "), html);
		assertTrue(html.endsWith("=\"Keep CASE\">TEXT<br></div>"), html);
	}
}
