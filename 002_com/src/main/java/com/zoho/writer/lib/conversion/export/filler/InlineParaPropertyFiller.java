/*
 * Fills an inline paragraph by applying the ordinary paragraph properties through
 * ParaPropertyFiller, then the run formatting from the nested "ts" object onto the paragraph's
 * run, then the text direction.
 */
package com.zoho.writer.lib.conversion.export.filler;

import com.zoho.writer.lib.conversion.export.interfaces.InlineParaProperties;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

public class InlineParaPropertyFiller {
    private static final Logger LOGGER = Logger.getLogger(InlineParaPropertyFiller.class.getName());

    public static void fillProps(InlineParaProperties propSetter, JSONObject format) throws Exception {
        // A null setter is ignored, but format must not be null.
        if (propSetter == null) return;
        ParaPropertyFiller.fillProps(propSetter, format);
        try {
            // optString returns the text form of a nested object, so this acts as a presence test
            // for ts; paraPostProcessing runs only after the run has been filled.
            if (!format.optString("ts").isEmpty()) {
                RunPropertyFiller.fillProps(propSetter.getRun(), format.optJSONObject("ts"));
                propSetter.paraPostProcessing();
            }
            if (!format.optString("dir").isEmpty()) {
                setBidi(propSetter, format.optString("dir"));
            }
        } catch (Exception e) {
            LOGGER.log(Level.INFO, "{0} exception in setting paragraph properties in InlineParaPropertyFiller::{1}", new Object[]{"CONVERSION_EXCEPTION:::", e});
        }
    }

    /**
     * Only "rtl" turns bidi on; every other non-empty value turns it off.
     */
    private static void setBidi(InlineParaProperties propSetter, String value) {
        try {
            if (value.equals("rtl")) {
                propSetter.setBidi(true);
            } else {
                propSetter.setBidi(false);
            }
        } catch (Exception e) {
            LOGGER.log(Level.INFO, "{0} exception in setting paragraph bidirectional in InlineParaPropertyFiller::{1}", new Object[]{"CONVERSION_EXCEPTION:::", e});
        }
    }
}
