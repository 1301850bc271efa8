/*
 * Builds an Aspose document with one paragraph of two runs, lets TextHighlighter visit it through
 * Document.accept, and checks each run's font name and shadow afterwards.
 */
package com.zoho.writer.lib.conversion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.words.Document;
import com.aspose.words.Paragraph;
import com.aspose.words.Run;

import org.junit.jupiter.api.Test;

/** The walk AsposeConversion runs over an imported document: effect words in a font name become font effects. */
class TextHighlighterTest {

	@Test
	void anEffectInTheFontNameBecomesTheEffect() throws Exception {
		Document doc = new Document();
		Paragraph para = doc.getFirstSection().getBody().getFirstParagraph();
		Run shadowed = new Run(doc, "shadowed");
		// "Arial_shadow" must end up as the name "Arial" with shadow switched on.
		shadowed.getFont().setName("Arial_shadow");
		Run plain = new Run(doc, "plain");
		// The control run: a name without such a suffix keeps its name and gets no shadow.
		plain.getFont().setName("Georgia");
		para.appendChild(shadowed);
		para.appendChild(plain);

		// accept walks the document's nodes and hands each to the visitor, which changes the runs
		// in place.
		doc.accept(new TextHighlighter());

		assertEquals("Arial", shadowed.getFont().getName());
		assertTrue(shadowed.getFont().getShadow());
		assertEquals("Georgia", plain.getFont().getName());
		assertFalse(plain.getFont().getShadow());
	}
}
