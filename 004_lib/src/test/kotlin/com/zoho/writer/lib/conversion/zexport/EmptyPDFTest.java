/*
 * Makes EmptyPDF write a file into a JUnit temporary folder, then reads it back with pdfbox to
 * check that it has one page of the requested size.
 */
package com.zoho.writer.lib.conversion.zexport;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** EmptyPDF: the blank page an empty document is exported as. */
class EmptyPDFTest {

	@Test
	void writesOneBlankPageOfTheGivenSize(@TempDir Path dir) throws Exception {
		Path out = dir.resolve("blank.pdf");
		// Width and height are given as strings with an inch unit.
		new EmptyPDF("5in", "4in", out.toString()).create();
		try (PDDocument doc = Loader.loadPDF(out.toFile())) {
			assertEquals(1, doc.getNumberOfPages());
			PDRectangle box = doc.getPage(0).getMediaBox();
			// At 72 points to the inch, 5in gives 360 and 4in gives 288, within 0.01.
			assertEquals(360f, box.getWidth(), 0.01f);
			assertEquals(288f, box.getHeight(), 0.01f);
		}
	}
}
