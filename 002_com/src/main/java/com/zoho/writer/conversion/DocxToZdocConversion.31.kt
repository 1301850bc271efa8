/*
 * Converts DOCX style definitions into the paragraph and character style tables held in a ZWBody's
 * defaults. applyStyles first builds a baseline paragraph style under the key "h0" from the
 * document defaults. It then makes one pass over the style list to give every paragraph, numbering
 * and character style an id in PARASTYLEIDs or CHARSTYLEIDs. A second pass builds each paragraph
 * and character style object and stores it under that id. The extension functions
 * applyParagraphProperties and applyRunProperties copy DOCX properties onto a style and return
 * that same style. They resolve pStyle and rStyle references through the id maps, so ids must be
 * assigned before any style is built.
 */
package com.zoho.writer.conversion

import com.zoho.writer.conversion.mswModel.word.MSParagraphProperty
import com.zoho.writer.conversion.mswModel.word.MSRunProperty
import com.zoho.writer.conversion.mswModel.word.MSStyles
import com.zoho.writer.conversion.utils.ConvertUtil
import com.zoho.writer.docTree.nodes.ZWBody
import com.zoho.writer.docTree.styles.PStyle
import com.zoho.writer.docTree.styles.ZWDefaultParaStyle
import com.zoho.writer.docTree.styles.ZWDefaultTextStyle
import com.zoho.writer.docTree.styles.ZWDirection
import com.zoho.writer.docTree.styles.ZWListStyleData
import com.zoho.writer.docTree.styles.ZWTabPoints
import com.zoho.writer.docTree.styles.bodyFormat.Info
import com.zoho.writer.docTree.styles.bodyFormat.ParaUIInfo
import com.zoho.writer.utils.Color
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

/**
 * Holds the DOCX-to-target style id maps across calls, so calling applyStyles again keeps ids
 * already assigned and does not reassign them.
 */
class DocxToZdocConversion {

    /**
     * Lowercased style name to paragraph style id; the first pass reads it so that a style whose
     * name is already present shares that id.
     */
    private val PARASTYLENAMEIDs = HashMap<String, String>()
    /**
     * DOCX styleId to paragraph style id, of the form "h" plus getRandomNumber(8), or an id taken
     * from PARASTYLENAMEIDs; paragraph-property conversion reads it to resolve pStyle references.
     */
    val PARASTYLEIDs = HashMap<String, String>()
    /**
     * Lowercased style name to character style id, read the same way as PARASTYLENAMEIDs.
     */
    private val CHARSTYLENAMEIDs = HashMap<String, String>()
    /**
     * DOCX styleId to character style id, a decimal string counted from the map size; run-property
     * conversion reads it to resolve rStyle references.
     */
    val CHARSTYLEIDs = HashMap<String, String>()

    fun applyStyles(msStyles: MSStyles, zwBody: ZWBody) {
        // These are the live maps inside zwBody, so every store below writes straight into the
        // body's defaults.
        val styleInfoPara = zwBody.defaults.styleUIInfo.para
        val zwParaStyles = zwBody.defaults.styles.para
        val zwCharStyles = zwBody.defaults.styles.char

        // Each is null when any level of the docDefaults chain is absent; the later steps then
        // skip the defaults.
        val defaultMSParaProperty = msStyles.msDocDefaults?.msParagraphPropertyDefault?.msParagraphProperty
        val defaultMSCharProperty = msStyles.msDocDefaults?.msRunPropertyDefaults?.msRunProperty

        // The paragraph defaults become the "h0" style; when they are absent no "h0" entry is
        // created here.
        defaultMSParaProperty
            ?.let { msParaProperty ->
                ZWDefaultParaStyle(info = Info()).applyParagraphProperties(msParaProperty)
            }?.let { zwDefaultParaStyle ->
                zwParaStyles["h0"] = zwDefaultParaStyle
            }

        defaultMSCharProperty
            ?.let { msCharProperty ->
                val normalParaStyle = zwParaStyles["h0"]
                // When "h0" was never created, normalParaStyle is null and every step here does
                // nothing, so run defaults reach "h0" only if paragraph defaults were present.
                if (normalParaStyle?.textFormat == null) {
                    normalParaStyle?.textFormat = ZWDefaultTextStyle()
                }
                // Replaces textFormat with a fresh style built from the run defaults, so the empty
                // style set just above does not survive.
                normalParaStyle?.let { zwParaStyle ->
                    zwParaStyle.textFormat = ZWDefaultTextStyle().applyRunProperties(msCharProperty)
                }
            }

        // first pass: assign a ZDoc id to every paragraph and character style
        msStyles.msStyles?.forEach { msStyle ->
            msStyle.msType?.let { styleType ->
                when(styleType) {
                    "paragraph", "numbering" -> {
                        // Styles that already have an id keep it, so a repeated styleId or a
                        // second applyStyles call gets no new id.
                        if (!PARASTYLEIDs.containsKey(msStyle.styleId)) {
                            // Lowercasing with Locale.ROOT makes name matching case-insensitive
                            // and independent of the platform locale.
                            msStyle.msName?.msVal?.lowercase(Locale.ROOT)?.let { paraButtonStyleName ->
                                if (PARASTYLENAMEIDs.containsKey(paraButtonStyleName)) {
                                    PARASTYLEIDs[msStyle.styleId] = PARASTYLENAMEIDs[paraButtonStyleName]!!
                                    conversionLogger.printInfo("Style name $paraButtonStyleName successfully added to parastyle map")
                                } else {
                                    // A new id is also registered as visible in the paragraph UI
                                    // info.
                                    val zwStyleId = "h${getRandomNumber(8)}"
                                    styleInfoPara[zwStyleId] = ParaUIInfo("visible")
                                    PARASTYLEIDs[msStyle.styleId] = zwStyleId
                                    conversionLogger.printInfo("Style name $paraButtonStyleName successfully added to parastyle map")
                                }
                            } ?: run {
                                // A style without a name always gets a fresh id.
                                val zwStyleId = "h${getRandomNumber(8)}"
                                styleInfoPara[zwStyleId] = ParaUIInfo("visible")
                                PARASTYLEIDs[msStyle.styleId] = zwStyleId
                            }
                        }
                    }
                    "character" -> {
                        if (!CHARSTYLEIDs.containsKey(msStyle.styleId)) {
                            msStyle.msName?.msVal?.lowercase(Locale.ROOT)?.let { charButtonStyleName ->
                                if (CHARSTYLENAMEIDs.containsKey(charButtonStyleName)) {
                                    CHARSTYLEIDs[msStyle.styleId] = CHARSTYLENAMEIDs[charButtonStyleName]!!
                                    conversionLogger.printInfo("Style name ${charButtonStyleName} successfully added to character style map")
                                } else {
                                    // The id is one more than the current map size; for example,
                                    // with two character styles already mapped the next one gets
                                    // "3".
                                    CHARSTYLEIDs[msStyle.styleId] = (CHARSTYLEIDs.size+1).toString()
                                    conversionLogger.printInfo("Style name $charButtonStyleName successfully added to character style map")
                                }
                            } ?: run {
                                CHARSTYLEIDs[msStyle.styleId] = (CHARSTYLEIDs.size+1).toString()
                            }
                        }
                    }
                }
            }
        }

        // Second pass: every lookup by styleId below relies on the ids assigned above.
        msStyles.msStyles?.forEach { msStyle ->
            msStyle.msType?.let { styleType ->
                when (styleType) {
                    "paragraph" -> {
                        var currentMsParagraphProperty: MSParagraphProperty? = null
                        var currentZWParaStyle = ZWDefaultParaStyle(info = Info())
                        var currentZWCharacterStyle: ZWDefaultTextStyle = ZWDefaultTextStyle()
                        var currentMSRunProperty: MSRunProperty? = null
                        var currentParaStyleInfo = Info()

                        currentParaStyleInfo = processParagraphStyleInfo(msStyle)

                        // The default paragraph style starts from a 1.0 line space, 0pt after,
                        // 10pt text and the theme's minor Latin typeface, mapped through
                        // getAlternativeFont. The document defaults are then applied on top and
                        // override those values.
                        if(msStyle.default?.msBooleanCheck() == true && msStyle.msType=="paragraph") {
                            currentZWParaStyle.lineSpace =  1.0
                            currentZWParaStyle.spaceAfterParagraph = "0pt"
                            val normalTextFormat = ZWDefaultTextStyle()
                            normalTextFormat.setFontSize(10.0)
                            msTheme?.let {
                                it.msThemeElement?.let {
                                   it.msFontScheme?.let{
                                       it.msMinorFont?.let {
                                           it.msLatin?.let {
                                               it.msTypeface?.let {
                                                   ConvertUtil.getAlternativeFont(it)?.let{ fontFamily ->
                                                       normalTextFormat.setFontFamily(fontFamily)
                                                   }
                                               }
                                           }
                                       }
                                   }
                                }
                            }
                            currentZWParaStyle.textFormat = normalTextFormat

                            defaultMSParaProperty?.let { defaultMsParagraphProperty ->
                                currentMsParagraphProperty = defaultMsParagraphProperty
                                currentZWParaStyle.applyParagraphProperties(defaultMsParagraphProperty)
                            }
                            defaultMSCharProperty?.let { msRunProperty ->
                                currentMSRunProperty = msRunProperty
                                // applyRunProperties returns its receiver, so
                                // currentZWCharacterStyle becomes the very normalTextFormat
                                // object, and the run defaults land on the 10pt theme-font
                                // baseline.
                                currentZWCharacterStyle = currentZWParaStyle.textFormat?.applyRunProperties(msRunProperty)
                                    ?: ZWDefaultTextStyle().applyRunProperties(msRunProperty)
                            }
                        }

                        // Root styles (no basedOn) that are not the default start from the
                        // document defaults; styles with basedOn start from an empty style.
                        if(currentParaStyleInfo.basedOn == null && msStyle.default?.msBooleanCheck() != true){
                            defaultMSParaProperty?.let { defaultMsParagraphProperty ->
                                currentMsParagraphProperty = defaultMsParagraphProperty
                                currentZWParaStyle.applyParagraphProperties(defaultMsParagraphProperty)
                            }
                            defaultMSCharProperty?.let { msRunProperty ->
                                currentMSRunProperty = msRunProperty
                                currentZWCharacterStyle = currentZWParaStyle.textFormat?.applyRunProperties(msRunProperty)
                                    ?: ZWDefaultTextStyle().applyRunProperties(msRunProperty)
                                // Needed because textFormat may be null before this, in which case
                                // the elvis branch built a separate object.
                                currentZWParaStyle.textFormat = currentZWCharacterStyle
                            }
                        }

                        // When the style's pPr names a numbering id, the matching level's
                        // paragraph and run properties are applied and the style becomes a list
                        // style. numId and the level's msILvl must be decimal integers for
                        // parseInt.
                        msStyle.msParagraphProperty
                            ?.run {
                                msNumPr?.numId?.msVal?.let { numId ->
                                    msNumbering?.getNumberingLvl(msStyle.styleId, numId)?.let { msLvl ->
                                        currentMsParagraphProperty = msLvl.msPPR
                                        currentMSRunProperty = msLvl.msRunProperty
                                        currentMsParagraphProperty?.let { msParaProperty ->
                                            currentZWParaStyle.applyParagraphProperties(msParaProperty)
                                        }
                                        currentMSRunProperty?.let { msRunProperty ->
                                            currentZWCharacterStyle.applyRunProperties(msRunProperty)
                                        }
                                        currentZWParaStyle.toListParagraphStyle(
                                            ZWListStyleData(
                                                Integer.parseInt(numId),
                                                Integer.parseInt(msLvl.msILvl)
                                            )
                                        )
                                    }
                                }
                                // Returning the receiver makes the following let run whenever the
                                // style has a pPr, recording it in currentMsParagraphProperty.
                                this
                            }
                            ?.let { msParaProperty ->
                                currentMsParagraphProperty = msParaProperty
                            }

                        currentZWParaStyle.info = currentParaStyleInfo

                        // The style's own pPr is applied last, so it overrides both the defaults
                        // and the numbering-level values.
                        msStyle.msParagraphProperty
                            ?.let { msParagraphProperty ->
                                currentZWParaStyle.applyParagraphProperties(msParagraphProperty)
                            }

                        msStyle.msRunProperty
                            ?.let { msRunProperty ->
                                currentZWParaStyle.textFormat = currentZWCharacterStyle.applyRunProperties(msRunProperty)
                            }

                        // Every "paragraph" style got an id in the first pass, so this lookup
                        // finds one.
                        val currentId = PARASTYLEIDs[msStyle.styleId]!!
                        // The default style also replaces the "h0" entry built from the document
                        // defaults. Together the three branches store the style under currentId in
                        // every case.
                        if (msStyle.default?.msBooleanCheck() == true) {
                            zwParaStyles[currentId] = currentZWParaStyle
                            zwParaStyles["h0"] = currentZWParaStyle
                        } else if (currentId == "h0" && msStyle.default?.msBooleanCheck() != true) {
                            zwParaStyles[currentId] = currentZWParaStyle
                        } else if (currentId != "h0") {
                            zwParaStyles[currentId] = currentZWParaStyle
                        }
                    }
                    "character" -> {
                        var currentMSRunProperty: MSRunProperty? = null
                        var currentZWCharacterStyle: ZWDefaultTextStyle = ZWDefaultTextStyle()

                        // A character style starts empty, or from its own rPr when it has one.
                        msStyle.msRunProperty
                            ?.let { msRunProperty ->
                                currentMSRunProperty = msRunProperty
                                currentZWCharacterStyle = ZWDefaultTextStyle().applyRunProperties(msRunProperty)
                            }

                        val currentZWCharacterStyleInfo: Info = processCharacterStyleInfo(msStyle)

                        // The first pass mapped every "character" style, so charId is set whenever
                        // that pass ran over the same list.
                        val charId = CHARSTYLEIDs[msStyle.styleId]
                        // reuse an existing id, otherwise take the next free one
                        val zwStyleId = if (charId != null) {
                            // When another styleId already stored an object under this id and this
                            // style has no rPr, that stored object is reused. The info assignment
                            // below then changes the shared object.
                            zwCharStyles[charId]?.let { zwCharStyle ->
                                if (currentMSRunProperty == null) {
                                    currentZWCharacterStyle = zwCharStyle
                                }
                            }
                            // Same value as charId, rebuilt from the map.
                            CHARSTYLEIDs[msStyle.styleId].toString()
                        } else {
                            (CHARSTYLEIDs.size + 1).toString()
                        }

                        currentMSRunProperty?.let { msRunProperty ->
                            currentZWCharacterStyle.applyRunProperties(msRunProperty)
                        }
                        // The style's info is set after its run properties, and the object is
                        // stored under the chosen id.
                        currentZWCharacterStyle.info = currentZWCharacterStyleInfo
                        CHARSTYLEIDs[msStyle.styleId] = zwStyleId
                        zwCharStyles[zwStyleId] = currentZWCharacterStyle
                    }
                }
            }
        }
    }

    // Copies the DOCX paragraph properties onto this paragraph style and returns it.
    private fun <T : PStyle> T.applyParagraphProperties(msParagraphProperty: MSParagraphProperty?): T {
        // A null pPr skips every step, and the style comes back unchanged.
        val filler = paraPropertyFiller
        msParagraphProperty?.let { msPpr ->
            msPpr.msCnfStyle?.let {
                ps_cnfStyl = ""
            }
            // Drop caps are not converted; the feature is only recorded as unsupported and
            // removed.
            msPpr.msFrameProperty?.dropCap?.let {
                filler.docxToZDocConvObj.unSupportedFeatures.add("dropCap")
                filler.docxToZDocConvObj.removedFeatures.add("dropCap")
            }
            // Frame alignment is applied only when al is already set.
            msPpr.msFrameProperty?.xAlign?.let { xAlign ->
                if (al != null) {
                    setParagraphAlignment(msParaAlignToZWParaAlign(xAlign))
                }
            }
            // jc runs after xAlign, so an explicit jc wins when both are present.
            msPpr.msJc?.msVal?.let { jc ->
                setParagraphAlignment(msParaAlignToZWParaAlign(jc))
            }
            // toZWBorder is called with docxToZDocConvObj as receiver; a null result leaves the
            // borders untouched.
            msPpr.msPBdr?.let { msBorders ->
                with(filler.docxToZDocConvObj) { msBorders.toZWBorder() }?.let { borders ->
                    setBorder(borders)
                }
            }
            // A fill of "auto" leaves the background as it was.
            msPpr.msShd?.let { msShd ->
                if (msShd.msFill != "auto") {
                    setBackgroundColor(
                        Color(msShd.msFill, msShd.msThemeColor, msShd.msThemeShade, msShd.msThemeTint).toZWColor()
                    )
                }
            }
            // atLeast and exact give a point value, while any other rule, or none, gives a
            // line-space value. Both are then raised to at least 1.0, so a computed 0.8 becomes
            // 1.0.
            msPpr.msSpacing?.let { msSpacing ->
                msSpacing.msLine?.let { msLine ->
                    var zwLineSpace = when (msSpacing.msLineRule) {
                        "atLeast", "exact" -> ConvertUtil.twipToPoint(msLine)
                        else -> ConvertUtil.twipToLineSpace(msLine)
                    }
                    if (zwLineSpace < 1.0) {
                        zwLineSpace = 1.0
                    }
                    lineSpace = zwLineSpace
                }
                // Auto spacing is checked only when an explicit after value exists; a lone
                // afterAutospacing flag is ignored.
                msSpacing.msAfter?.let { afterSpaceValue ->
                    spaceAfterParagraph = "${ConvertUtil.twipToPoint(afterSpaceValue)}pt"
                    msSpacing.msAfterAutoSpacing?.let { autoSpacing ->
                        if (autoSpacing.msBooleanCheck()) {
                            isAutoSpaceAfter(true)
                        }
                    }
                }
                // Same handling as the after spacing, for the space before.
                msSpacing.msBefore?.let { beforeSpaceValue ->
                    spaceBeforeParagraph = "${ConvertUtil.twipToPoint(beforeSpaceValue)}pt"
                    msSpacing.msBeforeAutoSpacing?.let { autoSpacing ->
                        if (autoSpacing.msBooleanCheck()) {
                            isAutoSpaceBefore(true)
                        }
                    }
                }
                // The line rule is stored separately from the line value above, and is set
                // whenever it is present.
                msSpacing.msLineRule?.let { lineRule ->
                    setZWLineRule(msLineRuleToZWLineRule(lineRule))
                }
            }
            // Each flag is set only when its element is present; absent elements leave the current
            // value.
            msPpr.msContextualSpacing?.let { setContextualSpacing(it.msValueCheck()) }
            msPpr.msKeepLines?.let { isKeepLinesTogether(it.msValueCheck()) }
            msPpr.msKeepNext?.let { isKeepWithNext(it.msValueCheck()) }
            msPpr.msPageBreakBefore?.let { isPageBreakBefore(it.msValueCheck()) }
            msPpr.msWidowControl?.let { isWindowOrphan(it.msValueCheck()) }
            msPpr.msInd?.let { msInd ->
                msInd.msRight?.let { right ->
                    setRightMargin(ConvertUtil.anyToInches(right))
                }
                // A negative first-line value becomes a hanging indent of its magnitude.
                // Otherwise, when pl is set, its value is added to ml (a missing ml counts as 0);
                // for example, pl "0.25in" and ml "1in" give ml "1.25in". In both cases the left
                // padding is then reset to "0in" and the signed value becomes the text indent.
                msInd.msFirstLine?.let { firstLine ->
                    val firstLineIndent = ConvertUtil.removeUnit(ConvertUtil.anyToInches(firstLine))
                    if (firstLineIndent < 0.0) {
                        filler.getHangingIndent(Math.abs(firstLineIndent), this)
                    } else if (pl != null) {
                        val paddingLeft = ConvertUtil.removeUnit(pl!!)
                        val marginLeft = ml?.let { ConvertUtil.removeUnit(it) } ?: 0.0
                        ml = "${paddingLeft + marginLeft}in"
                    }
                    setLeftPadding("0in")
                    setTextIndent("${firstLineIndent}in")
                }
                msInd.msHanging?.let { hanging ->
                    val hangingIndent = ConvertUtil.removeUnit(ConvertUtil.anyToInches(hanging))
                    // A hanging value is passed as its magnitude, so its sign is ignored.
                    filler.getHangingIndent(Math.abs(hangingIndent), this)
                }
                // The left indent becomes ml after pl is subtracted. Without pl, a negative first
                // line is subtracted instead; for example, left 1in and first line -0.5in give
                // "1.5in". Order matters: the first-line step above runs first and may change pl.
                msInd.msLeft?.let { msLeft ->
                    var leftMargin = ConvertUtil.removeUnit(ConvertUtil.anyToInches(msLeft))
                    if (pl != null) {
                        leftMargin -= ConvertUtil.removeUnit(pl!!)
                    } else if (msInd.msFirstLine != null && msInd.msFirstLine!!.toDouble() < 0.0) {
                        leftMargin -= ConvertUtil.removeUnit(ConvertUtil.anyToInches(msInd.msFirstLine!!))
                    }
                    ml = "${leftMargin}in"
                }
            }
            // The DOCX text alignment value is stored as is, with no mapping.
            msPpr.msTextAlignment?.msVal?.let { textAlignment ->
                ts_al = textAlignment
            }
            msPpr.suppressAutoHyphens?.let { setSupressAutoHyphens(it.msValueCheck()) }
            // New tab stops take the current size of tps as their id. A "clear" tab removes only
            // stops already present whose point equals the cleared position in inches.
            msPpr.msTabs?.msTab?.forEach { msTab ->
                if (msTab.msVal != "clear") {
                    msTab.toZWTabPoints(tps.size.toString())?.let { points ->
                        addTabs(points)
                    }
                } else {
                    // drop the tab stops defined at the cleared position
                    val tpsToClear = ArrayList<ZWTabPoints>()
                    tps.forEach { tabPoint ->
                        if (tabPoint.point == msTab.msPos?.let { ConvertUtil.anyToInches(it) }) {
                            tpsToClear.add(tabPoint)
                        }
                    }
                    // Removal happens after the loop so tps is not modified while forEach walks
                    // it.
                    tps.removeAll(tpsToClear)
                }
            }
            // Direction is set whenever bidi is present: rtl when its value checks true, otherwise
            // ltr.
            msPpr.msBidi?.let { bidi ->
                var dir = ZWDirection.ltr
                if (bidi.msValueCheck()) {
                    dir = ZWDirection.rtl
                }
                setDirection(dir)
            }
            // The outline level must be a decimal integer for parseInt.
            msPpr.msOutlineLvl?.msVal?.let { outlineLvl ->
                setOutline(Integer.parseInt(outlineLvl))
            }
            // Ids are looked up in PARASTYLEIDs on filler.docxToZDocConvObj, then the "h" prefix
            // is stripped: "h12345678" becomes 12345678. Unmapped pStyle ids are ignored.
            msPpr.msPStyle?.msVal?.let { pStyleId ->
                filler.docxToZDocConvObj.PARASTYLEIDs[pStyleId]?.let { zwId ->
                    setStyleId(Integer.parseInt(zwId.removePrefix("h")))
                }
            }
        }
        // Returning the receiver lets callers chain or assign the result.
        return this
    }

    // Copies the DOCX run properties onto this text style and returns it; a failure is logged and stops the copy.
    private fun ZWDefaultTextStyle.applyRunProperties(msRunProperty: MSRunProperty): ZWDefaultTextStyle {
        // An exception stops the remaining properties, but those already set stay set and the
        // style is still returned.
        try {
            msRunProperty.msItalics?.let { setItalics(it.msValueCheck()) }
            msRunProperty.msBold?.let { setBold(it.msValueCheck()) }
            msRunProperty.msUnderline?.let { setUnderline(it.toZWUnderline()) }
            msRunProperty.msStrike?.let { setStrikethrough(it.msValueCheck()) }
            // Only the first rFonts entry is read.
            msRunProperty.msRFonts?.get(0)?.let { msRFont ->
                var fontFamily: String? = null
                // An explicit ascii font wins. Otherwise an ascii theme name containing "major"
                // takes the first theme font and one containing "minor" takes the second, and only
                // when zwThemeFonts is set.
                if (msRFont.msASCII != null) {
                    fontFamily = msRFont.msASCII
                } else if (msRFont.msASCIITheme != null && zwThemeFonts != null) {
                    if (msRFont.msASCIITheme!!.contains("major")) {
                        fontFamily = zwThemeFonts!!.first
                    } else if (msRFont.msASCIITheme!!.contains("minor")) {
                        fontFamily = zwThemeFonts!!.second
                    }
                }
                fontFamily?.let { ConvertUtil.getAlternativeFont(it) }?.let { zwFontFamily ->
                    setFontFamily(zwFontFamily)
                }
                // getFontVarience is called even when fontFamily is null, and any result goes to
                // fw_i.
                ConvertUtil.getFontVarience(fontFamily)?.let { fontVarience ->
                    fw_i = fontVarience
                }
            }
            // Only subscript and superscript are handled; other values leave the style unchanged.
            msRunProperty.msVertAlign?.let { vertAlign ->
                when (vertAlign.msVal) {
                    "subscript" -> setSubScript()
                    "superscript" -> setSuperScript()
                }
            }
            msRunProperty.msColor?.let { msColor ->
                setTextColor(Color(msColor.msVal, msColor.msThemeColor, msColor.msThemeShade, msColor.msThemeTint).toZWColor())
            }
            msRunProperty.vanish?.let { setHideText(it.msValueCheck()) }
            // A size with no unit is in half-points, so "24" becomes 12.0; a size with a unit goes
            // through anyToPoints.
            msRunProperty.msSize?.let { msSize ->
                // a unitless size is given in half-points
                if (msSize.msVal?.let { ConvertUtil.getUnit(it) }?.isEmpty() == true) {
                    setTextSize(msSize.msVal!!.toDouble() * 0.5)
                } else {
                    msSize.msVal?.let { size ->
                        setTextSize(ConvertUtil.anyToPoints(size))
                    }
                }
            }
            // A shading fill of "auto" leaves the background as it was.
            msRunProperty.msShd?.let { msShd ->
                if (msShd.msFill != "auto") {
                    setBackgroundColor(Color(msShd.msFill, msShd.msThemeColor, msShd.msThemeShade, msShd.msThemeTint).toZWColor())
                }
            }
            // Highlight runs after shading, so it sets the final background when both are present.
            msRunProperty.msHighlight?.msVal?.let { highlight ->
                setBackgroundColor(msHighlightColorToZWColor(highlight))
            }
            msRunProperty.msCaps?.let { setAllCaps(it.msValueCheck()) }
            msRunProperty.msSmallCaps?.let { setSmallCaps(it.msValueCheck()) }
            // Character spacing is stored in points with a "pt" suffix.
            msRunProperty.msSpacing?.msVal?.let { spacing ->
                setCharacterSpace("${ConvertUtil.anyToPoints(spacing)}pt")
            }
            // The rStyle id resolves through CHARSTYLEIDs, and an unmapped id is ignored, which is
            // why ids are assigned before styles are built.
            msRunProperty.msRStyle?.msVal?.let { rStyle ->
                CHARSTYLEIDs[rStyle]?.let { zwId ->
                    setCharStyle(zwId)
                }
            }
            // The labeled this calls the converter's setSpellCheck rather than any member of the
            // text style receiver.
            msRunProperty.msLang?.msVal?.let { lang ->
                this@DocxToZdocConversion.setSpellCheck(lang)
            }
        } catch (e: Exception) {
            // The run property is logged after the exception so the failing input can be traced.
            conversionLogger.printError("RUN: Exception while processing run property", e)
            conversionLogger.printError(msRunProperty.toString())
        }
        return this
    }

}
