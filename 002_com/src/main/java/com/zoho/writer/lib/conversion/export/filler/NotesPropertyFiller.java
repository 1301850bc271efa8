/*
 * Applies footnote or endnote numbering settings from JSON (start number, format, position,
 * restart rule), each only when its key is present, and then adds the default note styles.
 */
package com.zoho.writer.lib.conversion.export.filler;

import com.zoho.writer.lib.conversion.export.interfaces.INotesProperties;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

public class NotesPropertyFiller {
	private static final Logger LOGGER = Logger.getLogger(NotesPropertyFiller.class.getName());

	/**
	 * All the steps share one try, so a non-integer stnum skips the later settings and also
	 * addDefaultStyles; that call runs last, and only when nothing before it threw.
	 */
	public static void fillProps(INotesProperties propSetter, JSONObject notesProp) {
		try {
			if (notesProp.has("stnum")) {
				String value = notesProp.optString("stnum");
				propSetter.setNoteNumStart(Integer.parseInt(value));
			}
			if (notesProp.has("fmt")) {
				String format = notesProp.optString("fmt");
				propSetter.setNoteNumFormat(format);
			}
			if (notesProp.has("position")) {
				int notePos = notesProp.optInt("position");
				propSetter.setNotePosition(notePos);
			}
			if (notesProp.has("pgrst")) {
				int restatAt = notesProp.optInt("pgrst");
				propSetter.setNoteRestartAt(restatAt);
			}
			propSetter.addDefaultStyles();
		} catch (Exception e) {
			LOGGER.log(Level.INFO, "{0} exception in processing notes properties {1}", new Object[] { "CONVERSION_EXCEPTION:::", e });
		}
	}
}
