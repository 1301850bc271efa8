/*
 * Converts one Word table style into a ZWTableTheme. getTableTheme fills the theme in a fixed
 * order. First come the based-on style's table settings, then the style's own table settings on
 * top of them, then its cell, paragraph and run settings. Last come the conditional regions, such
 * as banded rows or the first column, that the table's look value permits. The theme is filled in
 * place and the same object is returned. msStyles supplies the base style, zwThemeFonts resolves
 * theme font references, and exceptions are logged through conversionLogger rather than thrown to
 * the caller.
 */
package com.zoho.writer.conversion

import com.zoho.writer.conversion.mswModel.word.MSStyle
import com.zoho.writer.conversion.mswModel.word.MSStyles
import com.zoho.writer.conversion.mswModel.word.MSTblLook
import com.zoho.writer.conversion.utils.ConversionLogger
import com.zoho.writer.conversion.utils.ConvertUtil
import com.zoho.writer.conversion.utils.MsTableUtil
import com.zoho.writer.docTree.styles.ZWCellStyle
import com.zoho.writer.docTree.styles.ZWCommonCellStyle
import com.zoho.writer.docTree.styles.ZWCommonTableStyle
import com.zoho.writer.docTree.styles.ZWDefaultTextStyle
import com.zoho.writer.docTree.styles.ZWDirection
import com.zoho.writer.docTree.styles.ZWStyleInsideParaStyle
import com.zoho.writer.docTree.styles.ZWTabPoints
import com.zoho.writer.docTree.styles.ZWTableStyle
import com.zoho.writer.docTree.styles.ZWTableTheme
import com.zoho.writer.docTree.styles.ZWTableThemeObj
import com.zoho.writer.docTree.styles.ZWThemeTableStyle
import com.zoho.writer.utils.Color

// This file shows part 6 of the DocxToZdocConversion class: the table theme conversion,
// which reads a Word table style and its table, cell, paragraph, run and look settings
// into a ZWTableTheme.
//
// Members used here, declared in other parts of the class:
//   val unSupportedFeatures: MutableList<String>
//   val removedFeatures: MutableList<String>
//   fun setSpellCheck(spellCheck: String?)
//   fun getParaPropertyFiller(): ParagraphPropertyFiller
//   fun toZWBorder(msBorders: MSBorders): ZWBorders
//   val PARASTYLEIDs: HashMap<String, String>
//   val CHARSTYLEIDs: HashMap<String, String>
//   fun getTableThemeStyle(...)
class DocxToZdocConversion {

    /**
     * Style table of the source document, where getTableTheme looks up the based-on table style by
     * its id. When this is null, the base style's settings are skipped and only the style's own
     * settings are used.
     */
    private var msStyles: MSStyles? = null

    /**
     * Theme font names read by the run settings in getTableTheme. first is used when a run's ASCII
     * theme font name contains major, and second when it contains minor. While this is null, theme
     * font references set no font family.
     */
    private var zwThemeFonts : Pair<String,String>? = null

    /**
     * Receives the info and error messages of every section in getTableTheme. A failing section is
     * logged together with the toString of the property it was reading.
     */
    private val conversionLogger: ConversionLogger

    /**
     * Builds the theme for msStyle under the look flags of msTblLook, filling zwTableTheme in
     * place and returning it. By default a fresh theme named tableTheme is created. The sections
     * must run in this order: base table settings are written first so the style's own settings
     * overwrite them, and the paragraph must exist before run settings are attached to it. An
     * exception that escapes a section ends the method at the outer catch, which still returns the
     * theme as filled so far.
     */
    fun getTableTheme(msStyle : MSStyle, msTblLook: MSTblLook, zwTableTheme: ZWTableTheme = ZWTableTheme("tableTheme", ZWTableThemeObj())): ZWTableTheme {
        try {
            // The theme takes the Word style id as its name.
            zwTableTheme.setThemeName(msStyle.styleId)

            // A basedOn reference is resolved first. Its table settings go into a fresh
            // ZWThemeTableStyle that becomes the theme's table property, so the style's own table
            // settings below are written over an inherited base. Only the base's table-level
            // settings are taken here, not its cell, paragraph or run settings.
            msStyle.msBasedOn?.msVal?.let {
                msStyles?.getTableStyle(it)?.let { msTableStyle ->
                    msTableStyle.msTableProperty?.let { msTableProperty ->
                        val themeObj = zwTableTheme.themeObj
                        (ZWThemeTableStyle() as ZWCommonTableStyle).let {
                            // A failure inside this try is logged, but the partly filled style is
                            // still stored after the catch, so settings read before the exception
                            // survive.
                            try {
                                msTableProperty.msTableBorders?.let { msTableBorders ->
                                    it.setBorders(toZWBorder(msTableBorders))
                                }

                                // The table indent becomes the left margin. If anyToInches gives
                                // null, the margin is left unset rather than cleared.
                                msTableProperty.msTableInd?.msW?.let { msTcW ->
                                    it.setLeftMargin(ConvertUtil.anyToInches(msTcW) ?: return@let)
                                }

                                // Table-level cell margins. Each side that is present is converted
                                // on its own, and missing sides are left as they were.
                                msTableProperty.msTableCellMar?.let { msTableCellMar ->
                                    msTableCellMar.bottom?.msW?.let { msW ->
                                        it.setCellBottomPadding(ConvertUtil.anyToInches(msW))
                                    }

                                    msTableCellMar.top?.msW?.let { msW ->
                                        it.setCellTopPadding(ConvertUtil.anyToInches(msW))
                                    }

                                    // start and left both set the left padding. left is read after
                                    // start, so when a style has both, the left value is the one
                                    // kept.
                                    msTableCellMar.start?.msW?.let { msW ->
                                        it.setCellLeftPadding(ConvertUtil.anyToInches(msW))
                                    }

                                    msTableCellMar.left?.msW?.let { msW ->
                                        it.setCellLeftPadding(ConvertUtil.anyToInches(msW))
                                    }

                                    msTableCellMar.right?.msW?.let { msW ->
                                        it.setCellRightPadding(ConvertUtil.anyToInches(msW))
                                    }

                                    // end is written after right, so with both present the end
                                    // value is kept. This is the reverse of the left side, where
                                    // left overrides start.
                                    msTableCellMar.end?.msW?.let { msW ->
                                        it.setCellRightPadding(ConvertUtil.anyToInches(msW))
                                    }
                                }

                                // The mere presence of the visual bidi element marks the table
                                // right-to-left; its value is not read.
                                msTableProperty.msTableBidirectionalVisual?.let { _ ->
                                    it.setDir("rtl")
                                }

                                // Word's table justification value is mapped by
                                // msTableAlignToZWTable before being stored.
                                msTableProperty.msJc?.msVal?.let { msVal ->
                                    it.setAlign(msTableAlignToZWTable(msVal))
                                }

                                // Shading with an auto fill carries no colour and is skipped. Any
                                // other fill is combined with the theme colour, shade and tint
                                // into one colour.
                                msTableProperty.msShd?.let { msShd ->
                                    if (msShd.msFill != "auto") {
                                        // The background is set only when the style object is also
                                        // a ZWTableStyle; otherwise the shading is dropped without
                                        // a log entry.
                                        if(it is ZWTableStyle) {
                                            it.setBackgroundColor(Color(
                                                msShd.msFill,
                                                msShd.msThemeColor,
                                                msShd.msThemeShade,
                                                msShd.msThemeTint
                                            ).toZWColor())
                                        }
                                    }
                                }

                                // Only a fixed layout is passed on, as the string fixed. Any other
                                // layout type leaves the autofit setting untouched.
                                msTableProperty.msTableLayout?.let { msTableLayout ->
                                    msTableLayout.msType?.let { msType ->
                                        if (msType == "fixed") {
                                            it.setTbls_autofit(msType)
                                        }
                                    }
                                }

                                conversionLogger.printInfo("Table property successfully processed")
                            }catch (e : Exception) {
                                conversionLogger.printError("TABLE: Exception while processing table property", e)
                                conversionLogger.printError(msTableProperty.toString())
                            }

                            // The style is stored even after a caught exception. The cast back
                            // holds because the object was created as a ZWThemeTableStyle.
                            themeObj.setTableProperty(it as ZWThemeTableStyle)
                        }
                    }
                }
            }

            // The style's own table settings go onto the table property the theme already holds,
            // which is the base's when one was stored above. Each setting present here replaces
            // the inherited one, following the same margin precedence and shading rules as the
            // base block.
            msStyle.msTableProperty?.let { msTableProperty ->
                val themeObj = zwTableTheme.themeObj
                (zwTableTheme.themeObj.tableProperty as ZWCommonTableStyle).let {
                    try {
                        msTableProperty.msTableBorders?.let { msTableBorders ->
                            it.setBorders(toZWBorder(msTableBorders))
                        }

                        msTableProperty.msTableInd?.msW?.let { msTcW ->
                            it.setLeftMargin(ConvertUtil.anyToInches(msTcW) ?: return@let)
                        }

                        msTableProperty.msTableCellMar?.let { msTableCellMar ->
                            msTableCellMar.bottom?.msW?.let { msW ->
                                it.setCellBottomPadding(ConvertUtil.anyToInches(msW))
                            }

                            msTableCellMar.top?.msW?.let { msW ->
                                it.setCellTopPadding(ConvertUtil.anyToInches(msW))
                            }

                            msTableCellMar.start?.msW?.let { msW ->
                                it.setCellLeftPadding(ConvertUtil.anyToInches(msW))
                            }

                            msTableCellMar.left?.msW?.let { msW ->
                                it.setCellLeftPadding(ConvertUtil.anyToInches(msW))
                            }

                            msTableCellMar.right?.msW?.let { msW ->
                                it.setCellRightPadding(ConvertUtil.anyToInches(msW))
                            }

                            msTableCellMar.end?.msW?.let { msW ->
                                it.setCellRightPadding(ConvertUtil.anyToInches(msW))
                            }
                        }

                        msTableProperty.msTableBidirectionalVisual?.let { _ ->
                            it.setDir("rtl")
                        }

                        msTableProperty.msJc?.msVal?.let { msVal ->
                            it.setAlign(msTableAlignToZWTable(msVal))
                        }

                        msTableProperty.msShd?.let { msShd ->
                            if (msShd.msFill != "auto") {
                                if(it is ZWTableStyle) {
                                    it.setBackgroundColor(Color(
                                        msShd.msFill,
                                        msShd.msThemeColor,
                                        msShd.msThemeShade,
                                        msShd.msThemeTint
                                    ).toZWColor())
                                }
                            }
                        }

                        msTableProperty.msTableLayout?.let { msTableLayout ->
                            msTableLayout.msType?.let { msType ->
                                if (msType == "fixed") {
                                    it.setTbls_autofit(msType)
                                }
                            }
                        }

                        conversionLogger.printInfo("Table property successfully processed")
                    }catch (e : Exception) {
                        conversionLogger.printError("TABLE: Exception while processing table property", e)
                        conversionLogger.printError(msTableProperty.toString())
                    }

                    // This cast sits outside the inner try. If the stored table property were not
                    // a ZWThemeTableStyle, the exception would reach the outer catch and skip
                    // every later section.
                    themeObj.setTableProperty(it as ZWThemeTableStyle)
                }
            }

            // Cell settings are written to a fresh ZWCommonCellStyle, which setCell then attaches
            // to the theme's current table property.
            msStyle.msTableCellProperty?.let { msTableCellProperty ->
                zwTableTheme.themeObj.tableProperty.let { tableProperty ->
                    (ZWCommonCellStyle())?.let {
                        try {
                            // A dxa width is converted to inches. Every other type, pct and auto
                            // included, is read as fiftieths of a percent against 5000 and stored
                            // with a % suffix, so a value of 2500 stands for half the width.
                            msTableCellProperty.msTcW?.let { msTcW ->
                                if (msTcW.msType == "dxa") {
                                    // A dxa width with no value, or one that anyToInches cannot
                                    // convert, leaves the width unset.
                                    it.setWidth(ConvertUtil.anyToInches(msTcW.msW ?: return@let) ?: return@let)
                                } else {
                                    msTcW.msW?.let { msW ->
                                        it.setWidth(
                                            ConvertUtil.convertValueToPercentage(
                                                msW.toDouble(),
                                                5000.0
                                            ).toString() + "%"
                                        )
                                    }
                                }
                            }

                            msTableCellProperty.msShd?.let { msShd ->
                                var fill = msShd.msFill
                                // When the fill is auto but a concrete pattern colour is given,
                                // that colour becomes the fill. For example, fill auto with colour
                                // C gives a background of C.
                                msShd.msColor?.let {
                                    if (it != "auto" && fill == "auto") {
                                        fill = it
                                    }
                                }
                                // Shading is skipped only when its pattern value contains pct or
                                // clear and no concrete fill was found. So val clear with both
                                // fill and colour auto is dropped, but a missing val never skips,
                                // even with an auto fill.
                                val condition = (((msShd.msVal?.let {
                                    it.contains("pct") || it.contains(
                                        "clear"
                                    )
                                } ?: false) && fill == "auto"))
                                if (!condition) {
                                    val color =
                                        Color(
                                            fill,
                                            msShd.msThemeColor,
                                            msShd.msThemeShade,
                                            msShd.msThemeTint
                                        ).toZWColor()
                                    // A ZWCellStyle keeps the colour as its cell background; any
                                    // other ZWCommonCellStyle gets a plain background colour.
                                    if (it is ZWCellStyle) {
                                        it.setCellBackground(color)
                                    } else {
                                        it.setBackgroundColor(color)
                                    }
                                }
                            }

                            msTableCellProperty.msBorders?.let { msTableCellBorders ->
                                @Suppress("USELESS_ELVIS")
                                it.setBorder(toZWBorder(msTableCellBorders) ?: return@let)
                            }

                            // Word's vertical alignment value is mapped by ConvertUtil before
                            // being stored.
                            msTableCellProperty.msVAlign?.msVal?.let { msValue ->
                                it.setVerticalAlign(ConvertUtil.msVerticalAlignToZWVerticalAlign(msValue))
                            }

                            // Cell margins here are read per side, with no start or end
                            // alternatives, unlike the table-level margins above.
                            msTableCellProperty.msTcMar?.let { msTcMar ->
                                msTcMar.msLeft?.msW?.let { msW ->
                                    it.setLeftPadding(ConvertUtil.anyToInches(msW))
                                }

                                msTcMar.msRight?.msW?.let { msW ->
                                    it.setRightPadding(ConvertUtil.anyToInches(msW))
                                }

                                msTcMar.msTop?.msW?.let { msW ->
                                    it.setTopPadding(ConvertUtil.anyToInches(msW))
                                }

                                msTcMar.msBottom?.msW?.let { msW ->
                                    it.setBottomPadding(ConvertUtil.anyToInches(msW))
                                }
                            }
                        }catch (e : Exception) {
                            // As in the table blocks, a failure is logged and the partly filled
                            // cell style is still attached below.
                            conversionLogger.printError("CELL: Exception while processing table cell property", e)
                            conversionLogger.printError(msTableCellProperty.toString())
                        }

                        tableProperty.setCell(it)
                    }
                }
            }

            // Paragraph settings are written to a fresh ZWStyleInsideParaStyle that becomes the
            // theme's paragraph. This block has no try of its own, so an exception here reaches
            // the outer catch and skips the run settings and every conditional region.
            msStyle.msParagraphProperty?.let { msParagraphProperty ->
                val themeObj = zwTableTheme.themeObj
                // The filler supplies the hanging-indent helper and, through docxToZDocConvObj,
                // the lists of unsupported and removed features and the paragraph style id map.
                getParaPropertyFiller().let { paraPropertyFiller ->
                    (ZWStyleInsideParaStyle())?.let { applicableStyle ->
                        msParagraphProperty.msCnfStyle?.let {
                            // Only the presence of a cnfStyle is recorded; its contents are not
                            // carried over.
                            applicableStyle.setPs_cnfStyl("")
                        }
                        // A drop cap is not converted and is recorded in both the unsupported and
                        // the removed feature lists.
                        msParagraphProperty.msFrameProperty?.dropCap?.let {
                            paraPropertyFiller.docxToZDocConvObj.unSupportedFeatures.add("dropCap")
                            paraPropertyFiller.docxToZDocConvObj.removedFeatures.add("dropCap")
                        }

                        // A frame's horizontal alignment is applied only if the style already has
                        // an alignment. jc, read next, overrides it when present.
                        msParagraphProperty.msFrameProperty?.xAlign?.let {
                            applicableStyle.al?.let { _ ->
                                applicableStyle.setParagraphAlignment(msParaAlignToZWParaAlign(it))
                            }
                        }

                        msParagraphProperty.msJc?.msVal?.let {
                            applicableStyle.setParagraphAlignment(msParaAlignToZWParaAlign(it))
                        }

                        // A paragraph border is set only when toZWBorder returns a value.
                        msParagraphProperty.msPBdr?.let {
                            paraPropertyFiller.docxToZDocConvObj.toZWBorder(it)?.let {
                                applicableStyle.setBorder(it)
                            }
                        }

                        msParagraphProperty.msShd?.let {
                            if (it.msFill != "auto") {
                                applicableStyle.setBackgroundColor(Color(
                                    it.msFill,
                                    it.msThemeColor,
                                    it.msThemeShade,
                                    it.msThemeTint
                                ).toZWColor())
                            }
                        }

                        msParagraphProperty.msSpacing?.let {
                            it.msLine?.let { msLine ->
                                var lineSpace = if (it.msLineRule == "atLeast" || it.msLineRule == "exact") {
                                    ConvertUtil.twipToPoint(msLine)
                                } else {
                                    ConvertUtil.twipToLineSpace(msLine)
                                }
                                // A result of either kind below 1.0 is raised to 1.0; a line value
                                // that converts to 0.5 is stored as 1.0.
                                if (lineSpace < 1.0) {
                                    lineSpace = 1.0
                                }
                                applicableStyle.setLineSpace(lineSpace)
                            }

                            // Space after is stored as a string with a pt suffix. Its auto-spacing
                            // flag is read only when an after value is present, and it is only
                            // ever set to true, never cleared.
                            it.msAfter?.let { msAfter ->
                                applicableStyle.setSpaceAfterParagraph("${ConvertUtil.twipToPoint(msAfter)}pt")

                                it.msAfterAutoSpacing?.let { afterAutoSpace ->
                                        if (msBooleanCheck(afterAutoSpace)) {
                                        applicableStyle.isAutoSpaceAfter(true)
                                    }
                                }
                            }

                            it.msBefore?.let { msBefore ->
                                applicableStyle.setSpaceBeforeParagraph("${ConvertUtil.twipToPoint(msBefore)}pt")

                                it.msBeforeAutoSpacing?.let { beforeAutoSpace ->
                                        if (msBooleanCheck(beforeAutoSpace)) {
                                        applicableStyle.isAutoSpaceBefore(true)
                                    }
                                }
                            }

                            // The line rule is mapped and stored even when no line value was
                            // given.
                            it.msLineRule?.let {
                                applicableStyle.setZWLineRule(msLineRuleToZWLineRule(it))
                            }
                        }

                        // These toggles take the result of msValueCheck on the element, not just
                        // the element's presence.
                        msParagraphProperty.msContextualSpacing?.let {
                            applicableStyle.setContextualSpacing(msValueCheck(it))
                        }

                        msParagraphProperty.msKeepLines?.let {
                            applicableStyle.isKeepLinesTogether(msValueCheck(it))
                        }

                        msParagraphProperty.msKeepNext?.let {
                            applicableStyle.isKeepWithNext(msValueCheck(it))
                        }

                        msParagraphProperty.msPageBreakBefore?.let {
                            applicableStyle.isPageBreakBefore(msValueCheck(it))
                        }

                        msParagraphProperty.msWidowControl?.let {
                            applicableStyle.isWindowOrphan(msValueCheck(it))
                        }

                        msParagraphProperty.msInd?.let {
                            it.msRight?.let { msRight ->
                                applicableStyle.setRightMargin(ConvertUtil.anyToInches(msRight))
                            }
                            it.msFirstLine?.let { msFirstLine ->
                                val firstLineIndent = ConvertUtil.removeUnit(ConvertUtil.anyToInches(msFirstLine))

                                if (firstLineIndent < 0) {
                                    paraPropertyFiller.getHangingIndent(Math.abs(firstLineIndent), applicableStyle)
                                } else {
                                    applicableStyle.pl?.let {
                                        val paddingLeft = ConvertUtil.removeUnit(it)
                                        // A missing ml counts as 0, so the padding alone moves
                                        // across unchanged.
                                        val marginLeft = applicableStyle.ml?.let {
                                            ConvertUtil.removeUnit(it)
                                        } ?: "0".toDouble()
                                        applicableStyle.setMl("${paddingLeft + marginLeft}in")
                                    }
                                }
                                applicableStyle.setLeftPadding("0in")
                                applicableStyle.setTextIndent("${firstLineIndent}in")
                            }

                            // The hanging value is passed to getHangingIndent as a positive
                            // amount, whatever its sign.
                            it.msHanging?.let { msHanging ->
                                val hangingIndent = ConvertUtil.removeUnit(ConvertUtil.anyToInches(msHanging))
                                paraPropertyFiller.getHangingIndent(Math.abs(hangingIndent), applicableStyle)
                            }

                            // The left indent becomes ml after subtracting any padding already
                            // present. For example, left 1.0in with pl 0.25in gives ml 0.75in.
                            // Without padding, a negative first line is subtracted instead, which
                            // raises the margin. Either way this replaces any ml set by the
                            // first-line step above.
                            it.msLeft?.let { msLeft ->
                                var leftMargin = ConvertUtil.removeUnit(ConvertUtil.anyToInches(msLeft))
                                if (applicableStyle.pl != null) {
                                    leftMargin -= ConvertUtil.removeUnit(applicableStyle.pl!!)
                                } else if (it.msFirstLine != null && it.msFirstLine!!.toDouble() < 0) {
                                    leftMargin -= ConvertUtil.removeUnit(ConvertUtil.anyToInches(it.msFirstLine!!))
                                }
                                applicableStyle.setMl("${leftMargin}in")
                            }
                        }

                        // The text alignment value is stored as Word gives it, without mapping.
                        msParagraphProperty.msTextAlignment?.msVal?.let {
                            applicableStyle.setTs_al(it)
                        }

                        msParagraphProperty.suppressAutoHyphens?.let {
                            applicableStyle.setSupressAutoHyphens(msValueCheck(it))
                        }

                        msParagraphProperty.msTabs?.let {
                            it.msTab?.let { msTabList ->
                                msTabList.forEach {
                                    // Tabs are handled in document order. A non-clear tab is added
                                    // with the current tab count as its index. A clear tab removes
                                    // every tab already added whose point equals its position in
                                    // inches, so a clear affects only tabs listed before it.
                                    if (it.msVal != "clear") {
                                        toZWTabPoints(it, applicableStyle.tps.size.toString())?.let {
                                            applicableStyle.addTabs(it)
                                        }
                                    } else {
                                        // Matches are collected first and removed in one call
                                        // after the loop, rather than during the iteration over
                                        // tps.
                                        val tabsToCheck = mutableListOf<ZWTabPoints>()
                                        applicableStyle.tps.forEach { tabs ->
                                            if (tabs.point == it.msPos?.let { msPos ->
                                                    ConvertUtil.anyToInches(
                                                        msPos
                                                    )
                                                }) {
                                                tabsToCheck.add(tabs)
                                            }
                                        }
                                        applicableStyle.tps.removeAll(tabsToCheck)
                                    }

                                }
                            }
                        }

                        // The direction is always set once bidi is present: rtl when msValueCheck
                        // accepts it, ltr otherwise.
                        msParagraphProperty.msBidi?.let {
                            var direction = ZWDirection.ltr
                            if (msValueCheck(it)) {
                                direction = ZWDirection.rtl
                            }
                            applicableStyle.setDirection(direction)
                        }

                        msParagraphProperty.msOutlineLvl?.msVal?.let {
                            // The outline level must be a plain integer; any other value throws
                            // into the outer catch.
                            applicableStyle.setOutline(it.toInt())
                        }

                        // The Word paragraph style is translated through PARASTYLEIDs and only its
                        // number is kept, so a mapped name h2 gives style id 2. An unmapped style
                        // sets nothing, and a mapped name that is not h followed by digits throws
                        // into the outer catch.
                        msParagraphProperty.msPStyle?.msVal?.let { pStyle ->
                            paraPropertyFiller.docxToZDocConvObj.PARASTYLEIDs[pStyle]?.let { styleName ->
                                applicableStyle.setStyleId(
                                    styleName.removePrefix("h").toInt()
                                )
                            }
                        }
                        themeObj.setPara(applicableStyle)
                    }
                }
            }

            msStyle.msRunProperty?.let { msRunProperty ->
                if (zwTableTheme.themeObj.para==null){
                    val themeObj = zwTableTheme.themeObj
                    (ZWStyleInsideParaStyle())?.let {
                        val para = it
                        (ZWDefaultTextStyle())?.let { applicableStyle ->
                            try {
                                msRunProperty.msItalics?.let {
                                    applicableStyle.setItalics(msValueCheck(it))
                                }

                                msRunProperty.msBold?.let {
                                    applicableStyle.setBold(msValueCheck(it))
                                }

                                msRunProperty.msUnderline?.let {
                                    applicableStyle.setUnderline(toZWUnderline(it))
                                }

                                msRunProperty.msStrike?.let {
                                    applicableStyle.setStrikethrough(msValueCheck(it))
                                }

                                // Only the first rFonts entry is read. The chosen name is stored
                                // through getAlternativeFont. getFontVarience is called with the
                                // unmapped name, null included, and any result is set as fw_i.
                                msRunProperty.msRFonts?.get(0)?.let { msRfont ->
                                    // Explicit ASCII font first, otherwise the major/minor theme font
                                    var fontFamily: String? = null
                                    if (msRfont.msASCII != null) {
                                        fontFamily = msRfont.msASCII
                                    } else if (msRfont.msASCIITheme != null && zwThemeFonts != null) {
                                        if (msRfont.msASCIITheme!!.contains("major")) {
                                            fontFamily = zwThemeFonts!!.first
                                        } else if (msRfont.msASCIITheme!!.contains("minor")) {
                                            fontFamily = zwThemeFonts!!.second
                                        }
                                    }
                                    val zwFontFamily = fontFamily?.let { ConvertUtil.getAlternativeFont(it) }
                                    zwFontFamily?.let {
                                        applicableStyle.setFontFamily(it)
                                    }
                                    ConvertUtil.getFontVarience(fontFamily)?.let {
                                        applicableStyle.setFw_i(it)
                                    }
                                }

                                // Vertical alignment values other than subscript and superscript
                                // are ignored.
                                msRunProperty.msVertAlign?.let {
                                    when (it.msVal) {
                                        "subscript" -> applicableStyle.setSubScript()
                                        "superscript" -> applicableStyle.setSuperScript()
                                    }
                                }

                                // Unlike shading, an auto colour value is not filtered out here
                                // and is passed to Color as it is.
                                msRunProperty.msColor?.let {
                                    val color = Color(
                                        it.msVal,
                                        it.msThemeColor,
                                        it.msThemeShade,
                                        it.msThemeTint
                                    ).toZWColor()
                                    applicableStyle.setTextColor(color)
                                }

                                msRunProperty.vanish?.let {
                                    applicableStyle.setHideText(msValueCheck(it))
                                }

                                msRunProperty.msSize?.let {
                                    // A size without a unit is given in half-points
                                    if (it.msVal?.let { msVal -> ConvertUtil.getUnit(msVal) }?.isEmpty() == true) {
                                        // For example, 24 gives a text size of 12.0. Values that
                                        // carry a unit go through anyToPoints instead.
                                        applicableStyle.setTextSize(it.msVal!!.toDouble() * 0.5)
                                    } else {
                                        it.msVal?.let { msVal ->
                                            applicableStyle.setTextSize(ConvertUtil.anyToPoints(msVal))
                                        }
                                    }
                                }

                                msRunProperty.msShd?.let {
                                    if (it.msFill != "auto") {
                                        val color = Color(
                                            it.msFill,
                                            it.msThemeColor,
                                            it.msThemeShade,
                                            it.msThemeTint
                                        ).toZWColor()
                                        applicableStyle.setBackgroundColor(color)
                                    }
                                }

                                // The highlight is applied after shading, so when both are present
                                // it overwrites the shading's background colour.
                                msRunProperty.msHighlight?.msVal?.let {
                                    applicableStyle.setBackgroundColor(msHighlightColorToZWColor(it))
                                }

                                msRunProperty.msCaps?.let {
                                    applicableStyle.setAllCaps(msValueCheck(it))
                                }

                                msRunProperty.msSmallCaps?.let {
                                    applicableStyle.setSmallCaps(msValueCheck(it))
                                }

                                // Character spacing is converted to points and stored as a string
                                // with a pt suffix.
                                msRunProperty.msSpacing?.let {
                                    it.msVal?.let { msVal ->
                                        applicableStyle.setCharacterSpace("${ConvertUtil.anyToPoints(msVal)}pt")
                                    }
                                }

                                msRunProperty.msRStyle?.msVal?.let {
                                    // Character style ids resolve through CHARSTYLEIDs; an unknown
                                    // id sets nothing.
                                    CHARSTYLEIDs[it]?.let { charStyle ->
                                        applicableStyle.setCharStyle(charStyle)
                                    }
                                }

                                msRunProperty.msLang?.msVal?.let {
                                    // The language is passed to the converter's setSpellCheck
                                    // rather than stored on the text style.
                                    setSpellCheck(it)
                                }
                            } catch (e : Exception) {
                                // A failure is logged, and the text format is still set below with
                                // whatever was filled before it.
                                conversionLogger.printError("RUN: Exception while processing run property", e)
                                conversionLogger.printError(msRunProperty.toString())
                            }
                            para.setTextFormat(applicableStyle)
                        }
                        // The new paragraph is stored only here, after its text format has been
                        // set.
                        themeObj.setPara(para)
                    }
                }else{
                    // Here the text style is attached to the paragraph already in the theme, so
                    // the paragraph settings above are kept and only its text format is set.
                    zwTableTheme.themeObj.para?.let {
                        val para = it
                        (ZWDefaultTextStyle())?.let { applicableStyle ->
                            try {
                                msRunProperty.msItalics?.let {
                                    applicableStyle.setItalics(msValueCheck(it))
                                }

                                msRunProperty.msBold?.let {
                                    applicableStyle.setBold(msValueCheck(it))
                                }

                                msRunProperty.msUnderline?.let {
                                    applicableStyle.setUnderline(toZWUnderline(it))
                                }

                                msRunProperty.msStrike?.let {
                                    applicableStyle.setStrikethrough(msValueCheck(it))
                                }

                                msRunProperty.msRFonts?.get(0)?.let { msRfont ->
                                    // Explicit ASCII font first, otherwise the major/minor theme font
                                    var fontFamily: String? = null
                                    if (msRfont.msASCII != null) {
                                        fontFamily = msRfont.msASCII
                                    } else if (msRfont.msASCIITheme != null && zwThemeFonts != null) {
                                        if (msRfont.msASCIITheme!!.contains("major")) {
                                            fontFamily = zwThemeFonts!!.first
                                        } else if (msRfont.msASCIITheme!!.contains("minor")) {
                                            fontFamily = zwThemeFonts!!.second
                                        }
                                    }
                                    val zwFontFamily = fontFamily?.let { ConvertUtil.getAlternativeFont(it) }
                                    zwFontFamily?.let {
                                        applicableStyle.setFontFamily(it)
                                    }
                                    ConvertUtil.getFontVarience(fontFamily)?.let {
                                        applicableStyle.setFw_i(it)
                                    }
                                }

                                msRunProperty.msVertAlign?.let {
                                    when (it.msVal) {
                                        "subscript" -> applicableStyle.setSubScript()
                                        "superscript" -> applicableStyle.setSuperScript()
                                    }
                                }

                                msRunProperty.msColor?.let {
                                    val color = Color(
                                        it.msVal,
                                        it.msThemeColor,
                                        it.msThemeShade,
                                        it.msThemeTint
                                    ).toZWColor()
                                    applicableStyle.setTextColor(color)
                                }

                                msRunProperty.vanish?.let {
                                    applicableStyle.setHideText(msValueCheck(it))
                                }

                                msRunProperty.msSize?.let {
                                    // A size without a unit is given in half-points
                                    if (it.msVal?.let { msVal -> ConvertUtil.getUnit(msVal) }?.isEmpty() == true) {
                                        applicableStyle.setTextSize(it.msVal!!.toDouble() * 0.5)
                                    } else {
                                        it.msVal?.let { msVal ->
                                            applicableStyle.setTextSize(ConvertUtil.anyToPoints(msVal))
                                        }
                                    }
                                }

                                msRunProperty.msShd?.let {
                                    if (it.msFill != "auto") {
                                        val color = Color(
                                            it.msFill,
                                            it.msThemeColor,
                                            it.msThemeShade,
                                            it.msThemeTint
                                        ).toZWColor()
                                        applicableStyle.setBackgroundColor(color)
                                    }
                                }

                                msRunProperty.msHighlight?.msVal?.let {
                                    applicableStyle.setBackgroundColor(msHighlightColorToZWColor(it))
                                }

                                msRunProperty.msCaps?.let {
                                    applicableStyle.setAllCaps(msValueCheck(it))
                                }

                                msRunProperty.msSmallCaps?.let {
                                    applicableStyle.setSmallCaps(msValueCheck(it))
                                }

                                msRunProperty.msSpacing?.let {
                                    it.msVal?.let { msVal ->
                                        applicableStyle.setCharacterSpace("${ConvertUtil.anyToPoints(msVal)}pt")
                                    }
                                }

                                msRunProperty.msRStyle?.msVal?.let {
                                    CHARSTYLEIDs[it]?.let { charStyle ->
                                        applicableStyle.setCharStyle(charStyle)
                                    }
                                }

                                msRunProperty.msLang?.msVal?.let {
                                    setSpellCheck(it)
                                }
                            } catch (e : Exception) {
                                conversionLogger.printError("RUN: Exception while processing run property", e)
                                conversionLogger.printError(msRunProperty.toString())
                            }
                            para.setTextFormat(applicableStyle)
                        }
                    }
                }
            }

            // The look value is read as hexadecimal, so 04A0 becomes 1184. A missing value leaves
            // this null, and then no conditional region is applied. A non-hex value throws into
            // the outer catch, after every earlier section has run.
            val currentTblLook = msTblLook.value?.toInt(16)

            // Each conditional formatting entry is matched by type against the look flags checked
            // by MsTableUtil. Both horizontal bands share the row banding check, and both vertical
            // bands share the column banding check. Types not named below are ignored.
            // getTableThemeStyle builds each region style from the entry's table, paragraph, run
            // and cell properties.
            msStyle.msTableStyleProperties?.forEach {
                if (currentTblLook != null) {
                    if (MsTableUtil.canApplyFirstCol(currentTblLook)) {
                        if (it.type == "firstCol") {
                            zwTableTheme.themeObj.setFirstColumn(getTableThemeStyle(
                                msTableProperty = it.msTableProperty,
                                msParagraphProperty = it.msParagraphProperty,
                                msRunProperty = it.msRunProperty,
                                tableCellProperty = it.tableCellProperty))
                        }
                    }
                }

                if (currentTblLook != null) {
                    if (MsTableUtil.canApplyRowBanding(currentTblLook)) {
                        if (it.type == "band1Horz") {
                            zwTableTheme.themeObj.setBand1Horz(getTableThemeStyle(
                                msTableProperty = it.msTableProperty,
                                msParagraphProperty = it.msParagraphProperty,
                                msRunProperty = it.msRunProperty,
                                tableCellProperty = it.tableCellProperty))
                        }
                    }
                }

                if (currentTblLook != null) {
                    if (MsTableUtil.canApplyColumnBanding(currentTblLook)) {
                        if (it.type == "band1Vert") {
                            zwTableTheme.themeObj.setBand1Vert(getTableThemeStyle(
                                msTableProperty = it.msTableProperty,
                                msParagraphProperty = it.msParagraphProperty,
                                msRunProperty = it.msRunProperty,
                                tableCellProperty = it.tableCellProperty))
                        }
                    }
                }

                if (currentTblLook != null) {
                    if (MsTableUtil.canApplyRowBanding(currentTblLook)) {
                        if (it.type == "band2Horz") {
                            zwTableTheme.themeObj.setBand2Horz(getTableThemeStyle(
                                msTableProperty = it.msTableProperty,
                                msParagraphProperty = it.msParagraphProperty,
                                msRunProperty = it.msRunProperty,
                                tableCellProperty = it.tableCellProperty))
                        }
                    }
                }

                if (currentTblLook != null) {
                    if (MsTableUtil.canApplyColumnBanding(currentTblLook)) {
                        if (it.type == "band2Vert") {
                            zwTableTheme.themeObj.setBand2Vert(getTableThemeStyle(
                                msTableProperty = it.msTableProperty,
                                msParagraphProperty = it.msParagraphProperty,
                                msRunProperty = it.msRunProperty,
                                tableCellProperty = it.tableCellProperty))
                        }
                    }
                }

                if (currentTblLook != null) {
                    if (MsTableUtil.canApplyLastRow(currentTblLook)) {
                        if (it.type == "lastRow") {
                            zwTableTheme.themeObj.setLastRow(getTableThemeStyle(
                                msTableProperty = it.msTableProperty,
                                msParagraphProperty = it.msParagraphProperty,
                                msRunProperty = it.msRunProperty,
                                tableCellProperty = it.tableCellProperty))
                        }
                    }
                }

                if (currentTblLook != null) {
                    if (MsTableUtil.canApplyLastCol(currentTblLook)) {
                        if (it.type == "lastCol") {
                            zwTableTheme.themeObj.setLastColumn(getTableThemeStyle(
                                msTableProperty = it.msTableProperty,
                                msParagraphProperty = it.msParagraphProperty,
                                msRunProperty = it.msRunProperty,
                                tableCellProperty = it.tableCellProperty))
                        }
                    }
                }

                if (currentTblLook != null) {
                    if (MsTableUtil.canApplyFirstRow(currentTblLook)) {
                        if (it.type == "firstRow") {
                            zwTableTheme.themeObj.setFirstRow(getTableThemeStyle(
                                msTableProperty = it.msTableProperty,
                                msParagraphProperty = it.msParagraphProperty,
                                msRunProperty = it.msRunProperty,
                                tableCellProperty = it.tableCellProperty))
                        }
                    }
                }

                // This is logged once for every conditional entry, whether or not it matched a
                // region.
                conversionLogger.printInfo("Table theme successfully processed")
            }
        }catch (e : Exception) {
            // Any exception that escapes a section lands here, and the theme is returned with
            // whatever had been set before it.
            conversionLogger.printError("TABLE: Exception while processing theme table", e)
            conversionLogger.printError(msStyle.toString())
        }

        // The returned theme is the object passed in, or the default one created for this call.
        return zwTableTheme
    }

}
