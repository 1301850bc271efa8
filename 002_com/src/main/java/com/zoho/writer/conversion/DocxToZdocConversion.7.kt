/*
 * Builds a theme table style from up to four optional Word property groups: table, paragraph, run
 * and cell. Each group that is present fills one part of the returned ZWThemeTableStyle. The table
 * group replaces the result object itself, the paragraph group sets its para, the run group sets
 * that para's text format, and the cell group sets its cell. The groups are handled in that order,
 * so run formatting can attach to a paragraph style built just before it. Exceptions are logged
 * through the conversion logger, and whatever was built before a failure is still returned.
 */
package com.zoho.writer.conversion

import com.zoho.writer.conversion.mswModel.word.MSParagraphProperty
import com.zoho.writer.conversion.mswModel.word.MSRunProperty
import com.zoho.writer.conversion.mswModel.word.MSTableCellProperty
import com.zoho.writer.conversion.mswModel.word.MSTableProperty
import com.zoho.writer.conversion.utils.ConversionLogger
import com.zoho.writer.conversion.utils.ConvertUtil
import com.zoho.writer.docTree.styles.PStyle
import com.zoho.writer.docTree.styles.ZWCellStyle
import com.zoho.writer.docTree.styles.ZWCommonCellStyle
import com.zoho.writer.docTree.styles.ZWCommonTableStyle
import com.zoho.writer.docTree.styles.ZWDefaultTextStyle
import com.zoho.writer.docTree.styles.ZWDirection
import com.zoho.writer.docTree.styles.ZWStyleInsideParaStyle
import com.zoho.writer.docTree.styles.ZWTableStyle
import com.zoho.writer.docTree.styles.ZWThemeTableStyle
import com.zoho.writer.utils.Color

/**
 * Holds the logger that every branch of the style conversion uses for its success and error
 * messages.
 */
class DocxToZdocConversion(val conversionLogger: ConversionLogger) {

    /**
     * Theme font names for run fonts that name a theme instead of a font: first is used for
     * "major" themes, second for "minor" themes. It must be set before getTableThemeStyle is
     * called, or theme-only fonts get no family.
     */
    var zwThemeFonts: Pair<String, String>? = null

    /**
     * Converts whichever of the four property groups are non-null into one ZWThemeTableStyle; with
     * all four null it returns a freshly constructed, unfilled style.
     */
    fun getTableThemeStyle(
        msTableProperty: MSTableProperty?,
        msParagraphProperty: MSParagraphProperty?,
        msRunProperty: MSRunProperty?,
        msTableCellProperty: MSTableCellProperty?
    ): ZWThemeTableStyle {
        // Starts as an empty style; it is replaced only when a table property is given, and the
        // other groups then fill the current object.
        var zwThemeTableStyle = ZWThemeTableStyle()
        try {
            // The table branch runs first because it swaps in a new object; para and cell assigned
            // later therefore survive.
            msTableProperty?.let { msTablePr ->
                val tableStyle: ZWCommonTableStyle = ZWThemeTableStyle()
                tableStyle.apply {
                    // An inner failure is logged with a dump of the table property, but the partly
                    // filled style is still used as the result below.
                    try {
                        msTablePr.msTableBorders?.let { msTcBorder ->
                            borders = msTcBorder.toZWBorder()
                        }
                        // The left margin is set only when the indent width converts to a non-null
                        // inch value.
                        msTablePr.msTableInd?.msW?.let {
                            ConvertUtil.anyToInches(it)?.apply {
                                leftMargin = this
                            }
                        }
                        // Start and left both write cellLeftPadding, and end overrides right, so
                        // when both forms are present the later one in this sequence wins.
                        msTablePr.msTableCellMar?.apply {
                            bottom?.msW?.let { cellBottomPadding = ConvertUtil.anyToInches(it) }
                            top?.msW?.let { cellTopPadding = ConvertUtil.anyToInches(it) }
                            start?.msW?.let { cellLeftPadding = ConvertUtil.anyToInches(it) }
                            left?.msW?.let { cellLeftPadding = ConvertUtil.anyToInches(it) }
                            right?.msW?.let { cellRightPadding = ConvertUtil.anyToInches(it) }
                            end?.msW?.let { cellRightPadding = ConvertUtil.anyToInches(it) }
                        }
                        // Only the presence of the bidi-visual element is checked; any value
                        // switches the table to rtl.
                        msTablePr.msTableBidirectionalVisual?.let { dir = "rtl" }
                        msTablePr.msJc?.msVal?.let { align = msTableAlignToZWTable(it) }
                        // An "auto" fill adds no background, and the colour is only stored when
                        // the instance is a ZWTableStyle.
                        msTablePr.msShd?.let { shd ->
                            if (shd.msFill != "auto" && tableStyle is ZWTableStyle) {
                                tableStyle.backgroundColor =
                                    Color(shd.msFill, shd.msThemeColor, shd.msThemeShade, shd.msThemeTint).toZWColor()
                            }
                        }
                        // Only the "fixed" layout is recorded; any other type leaves tbls_autofit
                        // unchanged.
                        msTablePr.msTableLayout?.msType?.let { msType ->
                            if (msType == "fixed") {
                                tbls_autofit = msType
                            }
                        }
                        // Logged only when every table step above completed without an exception.
                        conversionLogger.printInfo("Table property successfully processed")
                    } catch (e: Exception) {
                        conversionLogger.printError("TABLE: Exception while processing table property", e)
                        conversionLogger.printError(msTablePr.toString())
                    }
                }
                // Safe to cast back because the object was created as a ZWThemeTableStyle just
                // above.
                zwThemeTableStyle = tableStyle as ZWThemeTableStyle
            }
            // The paragraph branch has no try of its own, so an exception here goes to the outer
            // handler and skips the run and cell groups as well.
            msParagraphProperty?.let { msParaPr ->
                val pStyle: PStyle = ZWStyleInsideParaStyle()
                pStyle.apply {
                    // Only the presence of msCnfStyle is recorded; none of its contents are copied
                    // into ps_cnfStyl.
                    msParaPr.msCnfStyle?.let {
                        ps_cnfStyl = ""
                    }

                    // Drop caps change no style; they are only added to the converter's
                    // unsupported and removed feature lists.
                    msParaPr.msFrameProperty?.dropCap?.let {
                        paraPropertyFiller.docxToZDocConvObj.unSupportedFeatures.add("dropCap")
                        paraPropertyFiller.docxToZDocConvObj.removedFeatures.add("dropCap")
                    }

                    // Frame alignment is applied only when al is already set, and a justification
                    // below overrides it.
                    msParaPr.msFrameProperty?.xAlign?.let {
                        if (al != null) {
                            paragraphAlignment = msParaAlignToZWParaAlign(it)
                        }
                    }

                    msParaPr.msJc?.msVal?.let {
                        paragraphAlignment = msParaAlignToZWParaAlign(it)
                    }

                    // Border conversion runs in the converter object's scope; the border is
                    // assigned only when the conversion yields a non-null value.
                    msParaPr.msPBdr?.let { msBorders ->
                        with(paraPropertyFiller.docxToZDocConvObj) { msBorders.toZWBorder() }
                    }?.let {
                        border = it
                    }

                    // An "auto" fill leaves the paragraph background unset.
                    msParaPr.msShd?.apply {
                        if (this.msFill != "auto") {
                            pStyle.backgroundColor =
                                Color(msFill, msThemeColor, this.msThemeShade, this.msThemeTint).toZWColor()
                        }
                    }

                    msParaPr.msSpacing?.apply {
                        // For "atLeast" and "exact" rules the line value is an absolute height in
                        // points. For any other rule, or none, it becomes a line-space multiple;
                        // either result below 1 is raised to 1.0, so 0.5 becomes 1.0.
                        msLine?.apply {
                            var t = if (msLineRule == "atLeast" || msLineRule == "exact") {
                                ConvertUtil.twipToPoint(this)
                            } else {
                                ConvertUtil.twipToLineSpace(this)
                            }
                            if (t < 1) t = 1.0
                            lineSpace = t
                        }
                        msAfter?.apply {
                            // Stored as a string in points, for example "12.0pt".
                            spaceAfterParagraph = "${ConvertUtil.twipToPoint(this)}pt"
                            // Auto spacing is examined only when an after value exists, and the
                            // flag is only ever switched on, never cleared.
                            msAfterAutoSpacing?.let {
                                if (msBooleanCheck(it)) {
                                    isAutoSpaceAfter(true)
                                }
                            }
                        }
                        msBefore?.apply {
                            spaceBeforeParagraph = "${ConvertUtil.twipToPoint(this)}pt"
                            msBeforeAutoSpacing?.let {
                                if (msBooleanCheck(it)) {
                                    isAutoSpaceBefore(true)
                                }
                            }
                        }
                        // The line rule is also kept separately so the lineSpace value above can
                        // be read in the right unit.
                        msLineRule?.let {
                            zwLineRule = msLineRuleToZWLineRule(it)
                        }
                    }

                    // Each on/off element is read through msValueCheck, so an element that is
                    // present can still set the flag to false.
                    msParaPr.msContextualSpacing?.let {
                        contextualSpacing = msValueCheck(it)
                    }
                    msParaPr.msKeepLines?.let {
                        isKeepLinesTogether(msValueCheck(it))
                    }
                    msParaPr.msKeepNext?.let {
                        isKeepWithNext(msValueCheck(it))
                    }
                    msParaPr.msPageBreakBefore?.let {
                        isPageBreakBefore(msValueCheck(it))
                    }
                    msParaPr.msWidowControl?.let {
                        isWindowOrphan(msValueCheck(it))
                    }
                    // Indents are read in a fixed order (right, first line, hanging, left), and
                    // the left step uses results from the first-line step.
                    msParaPr.msInd?.apply {
                        msRight?.let {
                            rightMargin = ConvertUtil.anyToInches(it)
                        }
                        msFirstLine?.let {
                            // A negative first line is a hanging indent and is passed on as its
                            // absolute value; a zero or positive one folds any existing pl into
                            // ml.
                            val value = ConvertUtil.removeUnit(ConvertUtil.anyToInches(it)).toDouble()

                            if (value < 0) {
                                paraPropertyFiller.getHangingIndent(kotlin.math.abs(value), pStyle)
                            } else {
                                pl?.apply {
                                    val paddingLeft = ConvertUtil.removeUnit(this)
                                    val marginLeft = ml?.let { ConvertUtil.removeUnit(it) } ?: "0".toDouble()
                                    ml = "${paddingLeft + marginLeft}in"
                                }
                            }
                            // In both cases leftPadding is reset and textIndent keeps the signed
                            // first-line value, for example "-0.25in".
                            leftPadding = "0in"
                            textIndent = "${value}in"
                        }
                        msHanging?.let {
                            val value = ConvertUtil.removeUnit(ConvertUtil.anyToInches(it)).toDouble()
                            // Hanging is processed after the first line, so it is applied even
                            // when a negative first line already called getHangingIndent.
                            paraPropertyFiller.getHangingIndent(Math.abs(value), pStyle)
                        }
                        // The left indent is reduced by pl when pl is set, otherwise by a negative
                        // first line. Left 1in with first line -0.5in gives 1 - (-0.5) = 1.5,
                        // stored as "1.5in".
                        msLeft?.let {
                            var value =
                                ConvertUtil.removeUnit(ConvertUtil.anyToInches(it)).toDouble()
                            val firstLine = msFirstLine

                            if (pl != null) {
                                value -= ConvertUtil.removeUnit(pl!!).toDouble()
                            } else if (firstLine != null && firstLine.toDouble() < 0) {
                                value -= ConvertUtil.removeUnit(ConvertUtil.anyToInches(firstLine)).toDouble()
                            }
                            ml = "${value}in"
                        }
                    }

                    // The raw text-alignment value is copied without mapping.
                    msParaPr.msTextAlignment?.msVal?.let {
                        ts_al = it
                    }

                    msParaPr.suppressAutoHyphens?.let { ps_ah ->
                        supressAutoHyphens = msValueCheck(ps_ah)
                    }

                    msParaPr.msTabs?.msTab?.apply {
                        // Tabs are handled in document order, so a "clear" only removes stops
                        // already added before it in this list.
                        forEachIndexed { _, msTab ->
                            if (msTab.msVal == "clear") {
                                // A cleared tab removes any existing tab stop at the same position
                                tps.removeAll(pStyle.tps.filter { zwTab ->
                                    zwTab.point == msTab.msPos?.let { ConvertUtil.anyToInches(it) }
                                })
                            } else {
                                // A new stop's id is the current list size as a string, giving 0,
                                // 1, 2... as stops are added; a null conversion adds nothing.
                                msTab.toZWTabPoints(tps.size.toString())?.let {
                                    addTabs(it)
                                }
                            }
                        }
                    }

                    // Defaults to ltr, so a bidi element that evaluates false explicitly sets ltr
                    // rather than leaving direction unset.
                    msParaPr.msBidi?.apply {
                        var dir = ZWDirection.ltr
                        if (msValueCheck(this)) dir = ZWDirection.rtl
                        direction = dir
                    }

                    msParaPr.msOutlineLvl?.msVal?.let {
                        // A non-numeric outline level throws here and is caught by the outer
                        // handler.
                        outline = it.toInt()
                    }

                    // The id is looked up in PARASTYLEIDs, and its mapped value loses a leading
                    // "h" and is parsed, so "h2" becomes 2. Ids with no mapping leave styleId
                    // unchanged.
                    msParaPr.msPStyle?.msVal?.let { styleId ->
                        paraPropertyFiller.docxToZDocConvObj.PARASTYLEIDs[styleId]?.let {
                            this.styleId = it.removePrefix("h").toInt()
                        }
                    }
                }
                // The paragraph style was created as a ZWStyleInsideParaStyle, so this cast holds.
                zwThemeTableStyle.para = pStyle as ZWStyleInsideParaStyle
            }

            // With no para yet (no paragraph group, or it failed), a new para is created to carry
            // the run formatting. Otherwise the formatting is attached to the existing para. Both
            // branches repeat the same conversion steps, so a change to one must be mirrored in
            // the other.
            msRunProperty?.let { msRunPr ->
                if (zwThemeTableStyle.para == null) {
                    val style = ZWStyleInsideParaStyle()
                    val textStyle = ZWDefaultTextStyle()
                    textStyle.apply {
                        // A failure stops the remaining run steps, but the text style filled so
                        // far is still attached below.
                        try {
                            msRunPr.msItalics?.let { italics = msValueCheck(it) }
                            msRunPr.msBold?.let { bold = msValueCheck(it) }
                            msRunPr.msUnderline?.let { underline = it.toZWUnderline() }
                            msRunPr.msStrike?.let { strikethrough = msValueCheck(it) }
                            // Only the first font entry is used; an empty list throws and is
                            // caught by the try above.
                            msRunPr.msRFonts?.get(0)?.apply {
                                val asciiTheme = this.msASCIITheme
                                var fontFamily: String? = null
                                // An explicit ASCII font wins over a theme. A theme name matching
                                // neither "major" nor "minor" leaves the family null.
                                if (this.msASCII != null) {
                                    fontFamily = this.msASCII
                                } else if (asciiTheme != null && zwThemeFonts != null) {
                                    when {
                                        asciiTheme.contains("major") -> {
                                            fontFamily = zwThemeFonts!!.first
                                        }

                                        asciiTheme.contains("minor") -> {
                                            fontFamily = zwThemeFonts!!.second
                                        }
                                    }
                                }
                                // The family is replaced only when an alternative font is found;
                                // the variance lookup below runs even when fontFamily is null.
                                fontFamily?.let { ConvertUtil.getAlternativeFont(it) }?.let {
                                    textStyle.fontFamily = it
                                }
                                ConvertUtil.getFontVarience(fontFamily)?.let {
                                    textStyle.fw_i = it
                                }
                            }
                            // Only subscript and superscript are mapped; other vertical alignments
                            // are ignored.
                            msRunPr.msVertAlign?.apply {
                                when (this.msVal) {
                                    "subscript" -> setSubScript()
                                    "superscript" -> setSuperScript()
                                }
                            }
                            msRunPr.msColor?.apply {
                                textColor = Color(msVal, msThemeColor, this.msThemeShade, this.msThemeTint).toZWColor()
                            }

                            msRunPr.vanish?.apply {
                                hideText = msValueCheck(this)
                            }
                            msRunPr.msSize?.apply {

                                // A size with no unit is in half-points, so "24" gives 12.0. A
                                // size with a unit is converted to points instead.
                                val unit = msVal?.let { ConvertUtil.getUnit(it) }
                                if (unit != null && unit.isEmpty()) {
                                    val msSizeValue = msVal!!.toDouble()
                                    textSize = msSizeValue * 0.5
                                } else if (msVal != null) {
                                    textSize = ConvertUtil.anyToPoints(msVal!!)
                                }
                            }
                            // Run shading is written first and highlight afterwards, so a
                            // highlight overrides the shading colour when both are present.
                            msRunPr.msShd?.apply {
                                if (this.msFill != "auto") {
                                    textStyle.backgroundColor = Color(msFill, msThemeColor, this.msThemeShade, this.msThemeTint).toZWColor()
                                }
                            }
                            msRunPr.msHighlight?.msVal?.let {
                                backgroundColor = msHighlightColorToZWColor(it)
                            }
                            msRunPr.msCaps?.apply {
                                allCaps = msValueCheck(this)
                            }
                            msRunPr.msSmallCaps?.apply {
                                smallCaps = msValueCheck(this)
                            }
                            msRunPr.msSpacing?.apply {
                                msVal?.apply {
                                    // Character spacing is stored as a points string such as
                                    // "1.5pt".
                                    characterSpace = "${ConvertUtil.anyToPoints(this)}pt"
                                }
                            }
                            msRunPr.msRStyle?.apply {
                                msVal?.apply {
                                    // Character styles without an entry in CHARSTYLEIDs are left
                                    // unset.
                                    CHARSTYLEIDs[this]?.let {
                                        textStyle.charStyle = it
                                    }
                                }
                            }
                            // The language value is passed on to the spell-check setting.
                            msRunPr.msLang?.msVal?.let {
                                setSpellCheck(it)
                            }

                        } catch (e: Exception) {
                            conversionLogger.printError("RUN: Exception while processing run property", e)
                            conversionLogger.printError(msRunPr.toString())
                        }
                    }
                    // Wraps the text format in a new para, because no paragraph style existed to
                    // hold it.
                    style.textFormat = textStyle
                    zwThemeTableStyle.para = style
                } else {
                    zwThemeTableStyle.para?.let { style ->
                        val textStyle = ZWDefaultTextStyle()
                        textStyle.apply {
                            try {
                                msRunProperty?.msItalics?.let { italics = msValueCheck(it) }
                                msRunProperty?.msBold?.let { bold = msValueCheck(it) }
                                msRunProperty?.msUnderline?.let { underline = it.toZWUnderline() }
                                msRunProperty?.msStrike?.let { strikethrough = msValueCheck(it) }
                                msRunProperty?.msRFonts?.get(0)?.apply {
                                    val asciiTheme = this.msASCIITheme
                                    var fontFamily: String? = null
                                    if (this.msASCII != null) {
                                        fontFamily = this.msASCII
                                    } else if (asciiTheme != null && zwThemeFonts != null) {
                                        when {
                                            asciiTheme.contains("major") -> {
                                                // As above, "major" takes the first theme font and
                                                // "minor" the second.
                                                fontFamily = zwThemeFonts!!.first
                                            }

                                            asciiTheme.contains("minor") -> {
                                                fontFamily = zwThemeFonts!!.second
                                            }
                                        }
                                    }
                                    fontFamily?.let { ConvertUtil.getAlternativeFont(it) }?.let {
                                        textStyle.fontFamily = it
                                    }
                                    ConvertUtil.getFontVarience(fontFamily)?.let {
                                        textStyle.fw_i = it
                                    }
                                }
                                msRunProperty?.msVertAlign?.apply {
                                    when (this.msVal) {
                                        "subscript" -> setSubScript()
                                        "superscript" -> setSuperScript()
                                    }
                                }
                                msRunProperty?.msColor?.apply {
                                    textColor = Color(msVal, msThemeColor, this.msThemeShade, this.msThemeTint).toZWColor()
                                }
                                msRunProperty?.vanish?.apply {
                                    hideText = msValueCheck(this)
                                }
                                msRunProperty?.msSize?.apply {
                                    val unit = msVal?.let { ConvertUtil.getUnit(it) }
                                    // Unitless sizes are half-points here too, so "24" gives 12.0.
                                    if (unit != null && unit.isEmpty()) {
                                        val msSizeValue = msVal!!.toDouble()
                                        textSize = msSizeValue * 0.5
                                    } else if (msVal != null) {
                                        textSize = ConvertUtil.anyToPoints(msVal!!)
                                    }
                                }
                                msRunProperty?.msShd?.apply {
                                    if (this.msFill != "auto") {
                                        textStyle.backgroundColor = Color(msFill, msThemeColor, this.msThemeShade, this.msThemeTint).toZWColor()
                                    }
                                }
                                // The highlight overrides a shading background set just above.
                                msRunProperty?.msHighlight?.msVal?.let {
                                    backgroundColor = msHighlightColorToZWColor(it)
                                }
                                msRunProperty?.msCaps?.apply {
                                    allCaps = msValueCheck(this)
                                }
                                msRunProperty?.msSmallCaps?.apply {
                                    smallCaps = msValueCheck(this)
                                }
                                msRunProperty?.msSpacing?.apply {
                                    msVal?.apply {
                                        characterSpace = "${ConvertUtil.anyToPoints(this)}pt"
                                    }
                                }
                                msRunProperty?.msRStyle?.apply {
                                    msVal?.apply {
                                        CHARSTYLEIDs[this]?.let {
                                            textStyle.charStyle = it
                                        }
                                    }
                                }

                                msRunProperty?.msLang?.msVal?.let {
                                    setSpellCheck(it)
                                }
                            } catch (e: Exception) {
                                conversionLogger.printError("RUN: Exception while processing run property", e)
                                conversionLogger.printError(msRunProperty.toString())
                            }
                        }
                        // Replaces any text format already present on the paragraph style.
                        style.textFormat = textStyle
                    }
                }
            }

            // The lambda name msTablePr here refers to the cell property.
            msTableCellProperty?.let { msTablePr ->
                val cellStyle: ZWCommonCellStyle = ZWCommonCellStyle()
                cellStyle.apply {
                    try {
                        // "dxa" widths become inches. Any other type, including none, is read as
                        // fiftieths of a percent against 5000, so 2500 is half width; a
                        // non-numeric width throws and ends the cell steps.
                        msTablePr.msTcW?.apply {
                            if (msType == "dxa") {
                                msW?.apply {
                                    ConvertUtil.anyToInches(this)?.apply {
                                        cellStyle.width = this
                                    }
                                }
                            } else {
                                msW?.apply {
                                    cellStyle.width = "${ConvertUtil.convertValueToPercentage(this.toDouble(), 5000.0)}%"
                                }
                            }
                        }
                        msTablePr.msShd?.apply {
                            // An "auto" fill takes the shading's own colour when that colour is
                            // not "auto".
                            var fill = msFill
                            msColor?.apply {
                                if (this != "auto" && fill == "auto") {
                                    fill = this
                                }
                            }
                            // An automatic fill is skipped only for percentage or clear shading patterns
                            if (!((msVal?.contains("pct") == true ||
                                        msVal?.contains("clear") == true) && fill == "auto")
                            ) {
                                // For example, pattern "solid" with both values "auto" still
                                // builds a colour from "auto", while "clear" or "pct" patterns
                                // with an "auto" fill set no background.
                                val color = Color(fill, msThemeColor, this.msThemeShade, this.msThemeTint).toZWColor()
                                // ZWCellStyle instances store the colour as cellBackground; other
                                // cell styles use backgroundColor.
                                if (cellStyle is ZWCellStyle) {
                                    cellStyle.cellBackground = color
                                } else {
                                    cellStyle.backgroundColor = color
                                }
                            }
                        }
                        msTablePr.msBorders?.toZWBorder()?.let {
                            border = it
                        }
                        msTablePr.msVAlign?.apply {
                            this.msVal?.let {
                                verticalAlign = ConvertUtil.msVerticalAlignToZWVerticalAlign(it)
                            }
                        }
                        // Only left, right, top and bottom margins are read here; start and end
                        // margins are not checked for cells.
                        msTablePr.msTcMar?.apply {
                            msLeft?.msW?.let {
                                leftPadding = ConvertUtil.anyToInches(it)
                            }
                            msRight?.msW?.let {
                                rightPadding = ConvertUtil.anyToInches(it)
                            }
                            msTop?.msW?.let {
                                topPadding = ConvertUtil.anyToInches(it)
                            }
                            msBottom?.msW?.let {
                                bottomPadding = ConvertUtil.anyToInches(it)
                            }
                        }
                    } catch (e: Exception) {
                        // The cell style is still assigned below after an inner error, with
                        // whatever fields were set.
                        conversionLogger.printError("CELL: Exception while processing table cell property", e)
                        conversionLogger.printError(msTablePr.toString())
                    }
                }
                // Set last, after the table branch, so the cell style is attached to the final
                // result object.
                zwThemeTableStyle.cell = cellStyle
            }
        } catch (e: Exception) {
            // Catches failures the inner handlers did not, mainly from the paragraph branch. The
            // table property is logged whichever group failed, and any later groups are skipped.
            conversionLogger.printError("TABLE: Exception while processing table theme style", e)
            conversionLogger.printError(msTableProperty.toString())
        }
        // Returns the style as built so far, even after a logged failure.
        return zwThemeTableStyle
    }
}
