/*
 * Maps RTF section and document-layout control words onto two RtfSectionFormat objects: the
 * current section's format and the document defaults. applyControlWord is the single entry point
 * and decides which of them each word writes. Page borders are built up in steps. A side word such
 * as \pgbrdrt commits any pending border and then marks a new active side. Sub-words reached
 * through applyBorderSubWord then fill that side's style, width, colour and spacing until the next
 * commit. The Boolean result tells the caller whether the word was consumed here or still needs
 * handling elsewhere.
 */
package com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel.propertyFillers

import com.zoho.writer.conversion.documentConversion.model.style.DCNumberFormat
import com.zoho.writer.conversion.documentConversion.model.style.DCOrientation
import com.zoho.writer.conversion.documentConversion.model.style.DCSectionBreakType
import com.zoho.writer.conversion.documentConversion.model.value.DCBorderStyle
import com.zoho.writer.conversion.documentConversion.model.value.DCColor
import com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel.RtfSectionFormat

/**
 * Applies RTF control words to [RtfSectionFormat].
 *
 * Document-level words (paperw, paperh, marg*, gutter, landscape, rtlgutter) update both
 * docSectionDefaults (what `\sectd` resets to) and sectionFormat.
 * Section-level words (*sxn, cols, vertal*, ...) update sectionFormat only.
 */
internal object RtfSectionPropertyFiller {

    /**
     * Applies a section-related control word [name] with optional [param].
     *
     * @return true when the word was handled here; border words that start a non-page border
     *   commit the pending page border and return false so the caller can handle them.
     */
    fun applyControlWord(
        name: String,
        param: Int?,
        sectionFormat: RtfSectionFormat,
        docSectionDefaults: RtfSectionFormat,
        colorResolver: (Int) -> DCColor? = { null }
    ): Boolean {
        // Dispatches on the word name alone. Any word not matched here, including every border
        // sub-word, falls through to applyBorderSubWord. Numeric words with a null param still
        // return true but change nothing, so a bare \paperw is swallowed without effect, while
        // \paperw12240 sets 12240 twips in both targets. Only the table, cell and paragraph border
        // group deliberately returns false after committing the pending page border.
        return when (name) {

            // ------------------------------------------------------------------
            // Section reset — section starts again from the document defaults
            // ------------------------------------------------------------------
            "sectd" -> { sectionFormat.reset(docSectionDefaults); true }

            // ------------------------------------------------------------------
            // Orientation
            // ------------------------------------------------------------------
            "landscape" -> {
                // Writing the defaults is what lets the orientation survive a later \sectd. For
                // example, \landscape followed by \sectd leaves the reset section landscape,
                // whereas \lndscpsxn followed by \sectd does not.
                docSectionDefaults.orientation = DCOrientation.LANDSCAPE
                // The current section is set as well, so the change applies immediately rather
                // than only after the next \sectd.
                sectionFormat.orientation = DCOrientation.LANDSCAPE
                // True tells the caller the word is fully consumed and must not be interpreted
                // again.
                true
            }
            "lndscpsxn" -> { sectionFormat.orientation = DCOrientation.LANDSCAPE; true }

            // ------------------------------------------------------------------
            // Paper dimensions
            // ------------------------------------------------------------------
            "paperw" -> { if (param != null) { docSectionDefaults.pageWidthTwips  = param; sectionFormat.pageWidthTwips  = param }; true }
            "paperh" -> { if (param != null) { docSectionDefaults.pageHeightTwips = param; sectionFormat.pageHeightTwips = param }; true }
            "pgwsxn" -> { if (param != null) sectionFormat.pageWidthTwips  = param; true }
            "pghsxn" -> { if (param != null) sectionFormat.pageHeightTwips = param; true }

            // ------------------------------------------------------------------
            // Margins
            // ------------------------------------------------------------------
            "margl" -> { if (param != null) { docSectionDefaults.marginLeftTwips   = param; sectionFormat.marginLeftTwips   = param }; true }
            "margr" -> { if (param != null) { docSectionDefaults.marginRightTwips  = param; sectionFormat.marginRightTwips  = param }; true }
            "margt" -> { if (param != null) { docSectionDefaults.marginTopTwips    = param; sectionFormat.marginTopTwips    = param }; true }
            "margb" -> { if (param != null) { docSectionDefaults.marginBottomTwips = param; sectionFormat.marginBottomTwips = param }; true }

            // ------------------------------------------------------------------
            // Header/footer distances and gutter
            // ------------------------------------------------------------------
            "headery" -> { if (param != null) sectionFormat.headerDistanceTwips = param; true }
            "footery" -> { if (param != null) sectionFormat.footerDistanceTwips = param; true }
            "gutter"  -> { if (param != null) { docSectionDefaults.gutterTwips = param; sectionFormat.gutterTwips = param }; true }

            // ------------------------------------------------------------------
            // Column count, spacing, separator
            // ------------------------------------------------------------------
            "cols"        -> { if (param != null) sectionFormat.columnCount = param; true }
            "colsx"       -> { if (param != null) sectionFormat.columnSpacingTwips = param; true }
            "linebetcol"  -> { sectionFormat.columnSeparator = true; true }

            // ------------------------------------------------------------------
            // Page number format
            // ------------------------------------------------------------------
            "pgndec"   -> { sectionFormat.pageNumberFormat = DCNumberFormat.DECIMAL; true }
            "pgnlcrm"  -> { sectionFormat.pageNumberFormat = DCNumberFormat.LOWER_ROMAN; true }
            "pgnucrm"  -> { sectionFormat.pageNumberFormat = DCNumberFormat.UPPER_ROMAN; true }
            "pgnlcltr" -> { sectionFormat.pageNumberFormat = DCNumberFormat.LOWER_LETTER; true }
            "pgnucltr" -> { sectionFormat.pageNumberFormat = DCNumberFormat.UPPER_LETTER; true }
            "pgnstarts" -> { if (param != null) sectionFormat.pageNumberStart = param; true }

            // ------------------------------------------------------------------
            // Section breaks
            // ------------------------------------------------------------------
            "sbkpage" -> { sectionFormat.breakType = DCSectionBreakType.NEXT_PAGE; true }
            "sbkcol"  -> { sectionFormat.breakType = DCSectionBreakType.NEXT_COLUMN; true }
            "sbknone" -> { sectionFormat.breakType = DCSectionBreakType.CONTINUOUS; true }

            // ------------------------------------------------------------------
            // Page border sides — commit previous before switching
            // ------------------------------------------------------------------
            "pgbrdrt"    -> { sectionFormat.commitActiveBorder(colorResolver); sectionFormat.activeBorderSide = "top";    true }
            "pgbrdrb"    -> { sectionFormat.commitActiveBorder(colorResolver); sectionFormat.activeBorderSide = "bottom"; true }
            "pgbrdrl"    -> { sectionFormat.commitActiveBorder(colorResolver); sectionFormat.activeBorderSide = "left";   true }
            "pgbrdrr"    -> { sectionFormat.commitActiveBorder(colorResolver); sectionFormat.activeBorderSide = "right";  true }

            // Header/footer page border flags — consumed and ignored
            "pgbrdrhead", "pgbrdrfoot" -> true

            // Table, cell and paragraph borders and box — commit the pending page border,
            // leave the word for the caller
            "trbrdrt", "trbrdrl", "trbrdrb", "trbrdrr",
            "trbrdrv", "trbrdrh", "box",
            "brdrt", "brdrl", "brdrb", "brdrr",
            "clbrdrt", "clbrdrl", "clbrdrb", "clbrdrr" -> { sectionFormat.commitActiveBorder(colorResolver); false }

            // ------------------------------------------------------------------
            // Form protection, RTL gutter, vertical alignment
            // ------------------------------------------------------------------
            "formprot"  -> { sectionFormat.formProtection = true; true }
            "rtlgutter" -> { sectionFormat.rtlGutter = true; docSectionDefaults.rtlGutter = true; true }
            "vertalt"   -> { sectionFormat.verticalAlignment = "top"; true }
            "vertalc"   -> { sectionFormat.verticalAlignment = "center"; true }
            "vertalb"   -> { sectionFormat.verticalAlignment = "bottom"; true }
            "vertalj"   -> { sectionFormat.verticalAlignment = "both"; true }

            // \guttersxn <twips> — section-specific gutter
            "guttersxn" -> {
                // Unlike \gutter, this writes only the current section. A later \sectd therefore
                // brings back the document gutter. A missing param leaves the gutter unchanged.
                if (param != null) sectionFormat.gutterTwips = param
                // The word is reported as handled even without a param, so a bare \guttersxn is
                // swallowed rather than passed on.
                true
            }

            // \linemod<n> — line numbering; any positive param turns it on
            "linemod" -> {
                // A null param counts as 0, so the flag is set only for a positive value. For
                // example, \linemod5 turns numbering on, while \linemod0 or a bare \linemod leaves
                // the flag as it was. This branch never sets it back to false.
                if ((param ?: 0) > 0) sectionFormat.lineNumbering = true
                // The word is consumed whatever its param, so a zero or missing count still stops
                // it from reaching other handlers.
                true
            }

            // Section margin overrides
            "margbsxn" -> { if (param != null) sectionFormat.marginBottomTwips = param; true }
            "marglsxn" -> { if (param != null) sectionFormat.marginLeftTwips   = param; true }
            "margrsxn" -> { if (param != null) sectionFormat.marginRightTwips  = param; true }
            "margtsxn" -> { if (param != null) sectionFormat.marginTopTwips    = param; true }

            else -> applyBorderSubWord(name, param, sectionFormat)
        }
    }

    /** Applies border sub-words to the active page border side, if one is active. */
    private fun applyBorderSubWord(name: String, param: Int?, sectionFormat: RtfSectionFormat): Boolean {
        // Border sub-words belong to a page border only after a side word has set
        // activeBorderSide. Without one, false is returned so the caller can apply words such as
        // \brdrs to whatever else it is building. For example, \brdrs seen before any \pgbrdr side
        // word is not consumed here.
        if (sectionFormat.activeBorderSide == null) return false
        // Style words each overwrite activeBorderStyle, so the last one before a commit wins:
        // \pgbrdrt\brdrs\brdrdb leaves the top side DOUBLE. Several words share a style: \brdrwavy
        // and \brdrwave both give WAVE, and three dash variants give DASHED. \brdrw, \brdrcf and
        // \brsp store param directly, so a missing param writes null. Unknown names return false.
        return when (name) {
            "brdrs"     -> { sectionFormat.activeBorderStyle = DCBorderStyle.SINGLE;         true }
            "brdrdb"    -> { sectionFormat.activeBorderStyle = DCBorderStyle.DOUBLE;         true }
            "brdrdash",
            "brdrdashsm",
            "brdrdashdotstr" -> { sectionFormat.activeBorderStyle = DCBorderStyle.DASHED;   true }
            "brdrdot"   -> { sectionFormat.activeBorderStyle = DCBorderStyle.DOTTED;         true }
            "brdrwavy"  -> { sectionFormat.activeBorderStyle = DCBorderStyle.WAVE;           true }
            "brdrwavydb"-> { sectionFormat.activeBorderStyle = DCBorderStyle.DOUBLE_WAVE;    true }
            "brdrw"     -> { sectionFormat.activeBorderWidthTwips = param; true }
            "brdrcf"    -> { sectionFormat.activeBorderColorIndex = param; true }
            "brsp"      -> { sectionFormat.activeBorderSpaceTwips = param; true }
            "brdrnone"  -> { sectionFormat.activeBorderStyle = DCBorderStyle.NONE;           true }
            "brdrtriple"-> { sectionFormat.activeBorderStyle = DCBorderStyle.TRIPLE;         true }
            "brdrth"    -> { sectionFormat.activeBorderStyle = DCBorderStyle.THICK;          true }
            "brdremboss"-> { sectionFormat.activeBorderStyle = DCBorderStyle.THREE_D_EMBOSS; true }
            "brdrengrave"->{ sectionFormat.activeBorderStyle = DCBorderStyle.THREE_D_ENGRAVE; true }
            "brdrdashdd"-> { sectionFormat.activeBorderStyle = DCBorderStyle.DOT_DOT_DASH;   true }
            "brdrdashd" -> { sectionFormat.activeBorderStyle = DCBorderStyle.DOT_DASH;       true }
            "brdrwave"  -> { sectionFormat.activeBorderStyle = DCBorderStyle.WAVE;           true }
            "brdrinset" -> { sectionFormat.activeBorderStyle = DCBorderStyle.INSET;          true }
            "brdroutset"-> { sectionFormat.activeBorderStyle = DCBorderStyle.OUTSET;         true }
            else -> false
        }
    }
}
