/*
 * Maps one RTF character control word, with its optional integer parameter, onto the mutable
 * fields of an RtfFormat, and reports whether the word was recognised. The object keeps one piece
 * of state between calls, pendingFontSlot: \hich, \loch and \dbch only set it, and the next \af
 * reads it to choose which font index to fill. Most other words clear it, including unrecognised
 * ones, so the slot survives only when \af comes straight after the slot word or after a word that
 * leaves it alone, such as \rtlch or the revision words. Because the state lives in a singleton
 * object, every caller shares it. resetCharacterFormatting clears every character field and the
 * slot, for \plain.
 */
package com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel.propertyFillers

import com.zoho.writer.conversion.documentConversion.model.style.DCUnderlineStyle
import com.zoho.writer.conversion.documentConversion.model.style.DCVerticalAlign
import com.zoho.writer.conversion.documentConversion.model.value.DCLength
import com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel.RtfFormat

/**
 * Applies character-level RTF control words (\b, \i, \f, \fs, \cf, \ul, etc.) to [RtfFormat].
 *
 * Also resets character formatting (for \plain).
 *
 * Handles \af context: an \af following \dbch sets the East Asian font index,
 * otherwise it sets the complex script font index.
 */
object RtfCharPropertyFiller {

    /** Tracks which font slot \af should target (reset after \af is processed). */
    private var pendingFontSlot = FontSlot.NONE

    /**
     * Slot chosen by the last \hich, \loch or \dbch. Only DB_CHAR changes where \af writes; the
     * other three values all send it to the complex script index.
     */
    private enum class FontSlot { NONE, LO_ANSI, HI_ANSI, DB_CHAR }

    /** Apply a character-level property. Returns true if handled. */
    fun applyControlWord(name: String, param: Int?, format: RtfFormat): Boolean {
        // Each matched branch returns true itself, so control reaches the code after this when
        // only for names no branch knows. Toggle words test param != 0: a bare \b (null param)
        // turns bold on, and \b0 turns it off.
        when (name) {
            "b" -> { format.bold = param != 0; pendingFontSlot = FontSlot.NONE; return true }
            "i" -> { format.italic = param != 0; pendingFontSlot = FontSlot.NONE; return true }
            "ul" -> {
                val on = param != 0; format.underline = on
                if (on) { if (format.underlineStyle == null) format.underlineStyle = DCUnderlineStyle.SINGLE }
                else { format.underlineStyle = null }
                pendingFontSlot = FontSlot.NONE; return true
            }
            "ulnone" -> { format.underline = false; format.underlineStyle = null; pendingFontSlot = FontSlot.NONE; return true }
            "uld" -> { format.underline = true; format.underlineStyle = DCUnderlineStyle.DOTTED; pendingFontSlot = FontSlot.NONE; return true }
            "uldash" -> { format.underline = true; format.underlineStyle = DCUnderlineStyle.DASHED; pendingFontSlot = FontSlot.NONE; return true }
            "uldashdd" -> { format.underline = true; format.underlineStyle = DCUnderlineStyle.DOT_DOT_DASH; pendingFontSlot = FontSlot.NONE; return true }
            "uldashd" -> { format.underline = true; format.underlineStyle = DCUnderlineStyle.DOT_DASH; pendingFontSlot = FontSlot.NONE; return true }
            "ulldash" -> { format.underline = true; format.underlineStyle = DCUnderlineStyle.DASH_LONG; pendingFontSlot = FontSlot.NONE; return true }
            "uldb" -> { format.underline = true; format.underlineStyle = DCUnderlineStyle.DOUBLE; pendingFontSlot = FontSlot.NONE; return true }
            "ulth" -> { format.underline = true; format.underlineStyle = DCUnderlineStyle.THICK; pendingFontSlot = FontSlot.NONE; return true }
            "ulw" -> { format.underline = true; format.underlineStyle = DCUnderlineStyle.WORDS; pendingFontSlot = FontSlot.NONE; return true }
            "ulwave" -> { format.underline = true; format.underlineStyle = DCUnderlineStyle.WAVE; pendingFontSlot = FontSlot.NONE; return true }
            "strike" -> { format.strikethrough = param != 0; pendingFontSlot = FontSlot.NONE; return true }
            "super" -> { format.verticalAlign = if (param != 0) DCVerticalAlign.SUPER else null; pendingFontSlot = FontSlot.NONE; return true }
            "sub" -> { format.verticalAlign = if (param != 0) DCVerticalAlign.SUB else null; pendingFontSlot = FontSlot.NONE; return true }
            "striked" -> { format.doubleStrikethrough = param != 0; pendingFontSlot = FontSlot.NONE; return true }
            "scaps" -> { format.smallCaps = param != 0; pendingFontSlot = FontSlot.NONE; return true }
            "caps" -> { format.allCaps = param != 0; pendingFontSlot = FontSlot.NONE; return true }
            "v" -> { format.hidden = param != 0; pendingFontSlot = FontSlot.NONE; return true }
            "f" -> { if (param != null) format.fontIndex = param; pendingFontSlot = FontSlot.NONE; return true }
            "fs" -> { if (param != null) format.fontSize = DCLength(param / 2.0); pendingFontSlot = FontSlot.NONE; return true }

            // Deferred font slot control words (set mode for subsequent \af)
            "hich" -> { pendingFontSlot = FontSlot.HI_ANSI; return true }
            "loch" -> { pendingFontSlot = FontSlot.LO_ANSI; return true }
            "dbch" -> { pendingFontSlot = FontSlot.DB_CHAR; return true }
            "af" -> {
                // \af with no number leaves both font indexes as they are, but still clears the
                // slot below.
                if (param != null) {
                    // For example, \dbch\af3 sets fontIndexEastAsia to 3, while \hich\af3 and a
                    // plain \af3 set fontIndexComplexScript to 3. With \dbch\b\af3, the \b clears
                    // the slot first, so 3 goes to the complex script index.
                    when (pendingFontSlot) {
                        // Only a \dbch as the latest slot word sends \af to the East Asian index.
                        FontSlot.DB_CHAR -> format.fontIndexEastAsia = param
                        // \hich and \loch end up the same as no slot at all.
                        FontSlot.HI_ANSI, FontSlot.LO_ANSI -> format.fontIndexComplexScript = param
                        FontSlot.NONE -> format.fontIndexComplexScript = param
                    }
                }
                // Clearing here means one slot word affects at most one \af.
                pendingFontSlot = FontSlot.NONE; return true
            }

            // Complex script (RTL runs)
            "ab" -> { format.boldComplexScript = param != 0; pendingFontSlot = FontSlot.NONE; return true }
            "ai" -> { format.italicComplexScript = param != 0; pendingFontSlot = FontSlot.NONE; return true }
            "afs" -> { if (param != null) format.fontSizeComplexScript = DCLength(param / 2.0); pendingFontSlot = FontSlot.NONE; return true }

            "cf" -> { format.colorIndex = param; pendingFontSlot = FontSlot.NONE; return true }
            "highlight" -> { format.highlightIndex = param; pendingFontSlot = FontSlot.NONE; return true }
            "plain" -> { resetCharacterFormatting(format); return true }

            // Character background shading
            "chcbpat" -> { format.charBgColorIndex = param; pendingFontSlot = FontSlot.NONE; return true }
            "chcfpat" -> { pendingFontSlot = FontSlot.NONE; return true }
            "chshdng" -> { format.charShading = param; pendingFontSlot = FontSlot.NONE; return true }

            // Advanced character
            "up" -> { format.positionHalfPts = param ?: 0; pendingFontSlot = FontSlot.NONE; return true }
            "dn" -> { format.positionHalfPts = if (param != null) -param else 0; pendingFontSlot = FontSlot.NONE; return true }
            "kerning" -> { format.kerningHalfPts = param ?: 0; pendingFontSlot = FontSlot.NONE; return true }
            "charscalex" -> { format.scaleWidth = param; pendingFontSlot = FontSlot.NONE; return true }

            // Underline color
            "ulc" -> { format.underlineColorIndex = param; pendingFontSlot = FontSlot.NONE; return true }

            // Revision tracking / ins-del
            "revised" -> { format.revised = param != 0; return true }
            "deleted" -> { format.deleted = param != 0; return true }
            "revauth" -> { format.revAuthorIndex = param; return true }
            "revdttm" -> { format.revDttm = param; return true }
            "revauthdel" -> { format.revAuthorDelIndex = param; return true }
            "revdttmdel" -> { format.revDttmDel = param; return true }

            // Run direction and language
            "ltrch" -> { format.rtl = false; return true }
            "rtlch" -> { format.rtl = true; return true }
            "lang" -> { pendingFontSlot = FontSlot.NONE; return true }  // language ID is ignored
            "langfe" -> { pendingFontSlot = FontSlot.NONE; return true }
            "langnp" -> { pendingFontSlot = FontSlot.NONE; return true }
            "alang" -> { pendingFontSlot = FontSlot.NONE; return true }

            // Character spacing
            "expnd" -> { format.characterSpacingTwips = param?.times(5); pendingFontSlot = FontSlot.NONE; return true }
            "expndtw" -> { format.characterSpacingTwips = param; pendingFontSlot = FontSlot.NONE; return true }

            // Special text effects
            "outl" -> { format.outline = param != 0; pendingFontSlot = FontSlot.NONE; return true }
            "shad" -> { format.shadow = param != 0; pendingFontSlot = FontSlot.NONE; return true }
            "embo" -> { format.emboss = param != 0; pendingFontSlot = FontSlot.NONE; return true }
            "impr" -> { format.engrave = param != 0; pendingFontSlot = FontSlot.NONE; return true }
        }
        // Unknown words also end any pending \af target, so an unrelated word between \dbch and
        // \af cancels it. The false result lets the caller offer the word to another handler.
        pendingFontSlot = FontSlot.NONE
        // The word is left for the caller, and format is not touched.
        return false
    }

    /** Reset all character formatting to defaults (for \plain). */
    fun resetCharacterFormatting(format: RtfFormat) {
        // Flags go to false and optional values to null, which is the state before any control
        // word is applied.
        format.bold = false
        format.italic = false
        format.underline = false
        format.strikethrough = false
        format.verticalAlign = null
        format.doubleStrikethrough = false
        format.smallCaps = false
        format.allCaps = false
        format.hidden = false
        format.emboss = false
        format.engrave = false
        format.outline = false
        format.shadow = false
        format.underlineStyle = null
        format.underlineColorIndex = null
        // All three font indexes are cleared, so the run's font is unset until a later \f or \af.
        format.fontIndex = null
        format.fontSize = null
        format.fontIndexEastAsia = null
        format.fontIndexComplexScript = null
        format.boldComplexScript = false
        format.italicComplexScript = false
        format.fontSizeComplexScript = null
        format.colorIndex = null
        format.highlightIndex = null
        format.charBgColorIndex = null
        format.charShading = null
        format.characterSpacingTwips = null
        format.kerningHalfPts = null
        format.positionHalfPts = null
        format.scaleWidth = null
        // Run direction goes back to left-to-right, although \plain is handled as one of the
        // character words.
        format.rtl = false
        // The revision fields are cleared too, even though applyControlWord sets them without
        // touching the font slot.
        format.revised = false
        format.deleted = false
        format.revAuthorIndex = null
        format.revDttm = null
        format.revAuthorDelIndex = null
        format.revDttmDel = null
        // Clearing the slot here means \dbch\plain\af3 writes to the complex script index, not the
        // East Asian one.
        pendingFontSlot = FontSlot.NONE
    }
}
