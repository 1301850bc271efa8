/*
 * Walks an Aspose Words document run by run and turns font names carrying an effect word into a
 * plain family name plus the matching font effect.
 */
package com.zoho.writer.lib.conversion;

import com.aspose.words.DocumentVisitor;
import com.aspose.words.Font;
import com.aspose.words.Run;

import java.util.logging.Level;
import java.util.logging.Logger;

class TextHighlighter extends DocumentVisitor {
	private static final Logger LOGGER = Logger.getLogger(TextHighlighter.class.getName());

	public int visitRun(Run run) {
		try {
			// Exceptions are logged and visitRun returns 0 either way.
			Higlight(run.getFont());
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "EXCEPTION ECCURED", e);
		}

		return 0;
	}

	private void Higlight(Font font) {
		try {
			// Matching ignores case and keeps the text before the first underscore; for example
			// "Arial_Outline" becomes "Arial" with outline on. Each later check sees the already
			// shortened name.
			if (font.getName().toLowerCase().contains("outline")) {
				String[] fontFamily = font.getName().split("_");
				font.setName(fontFamily[0]);
				font.setOutline(true);
			}

			if (font.getName().toLowerCase().contains("shadow")) {
				String[] fontFamily = font.getName().split("_");
				font.setName(fontFamily[0]);
				font.setShadow(true);
			}

			if (font.getName().toLowerCase().contains("emboss")) {
				String[] fontFamily = font.getName().split("_");
				font.setName(fontFamily[0]);
				font.setEmboss(true);
			}

			if (font.getName().toLowerCase().contains("engrave")) {
				String[] fontFamily = font.getName().split("_");
				font.setName(fontFamily[0]);
				font.setEngrave(true);
			}
		} catch (Exception ex) {
			LOGGER.info("EXCEPTION ECCURED" + ex);
		}
	}
}
