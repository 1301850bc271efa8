/*
 * Converts the style part of a DOCX document into the target document's paragraph and character
 * style tables. applyStyles is the entry point. It turns the document defaults into the "h0"
 * paragraph style, then walks the style list twice: the first pass gives every paragraph,
 * numbering and character style a target id in the ImportConstants maps, and the second pass
 * builds each style's properties. Both passes and the two private extension helpers read and write
 * those shared id maps, so basedOn, next, link, pStyle and rStyle references only resolve after
 * the first pass has run. The per-style Info comes from processParagraphStyleInfo and
 * processCharacterStyleInfo.
 */
package com.zoho.writer.conversion.docxImport.propertyFillers

import com.zoho.writer.conversion.DocxToZdocConversion
import com.zoho.writer.conversion.ImportConstants
import com.zoho.writer.conversion.mswModel.word.MSStyle
import com.zoho.writer.conversion.utils.ConversionLogger
import com.zoho.writer.conversion.utils.msBooleanCheck
import com.zoho.writer.docTree.styles.bodyFormat.Info
import com.zoho.writer.docTree.styles.bodyFormat.ZWInfoLink
import com.zoho.writer.conversion.mswModel.word.MSParagraphProperty
import com.zoho.writer.conversion.mswModel.word.MSRunProperty
import com.zoho.writer.conversion.mswModel.word.MSStyles
import com.zoho.writer.conversion.utils.ConvertUtil
import com.zoho.writer.docTree.styles.bodyFormat.ZWDefaults
import com.zoho.writer.docTree.styles.PStyle
import com.zoho.writer.docTree.styles.ZWDefaultParaStyle
import com.zoho.writer.docTree.styles.ZWDefaultTextStyle
import com.zoho.writer.docTree.styles.ZWTextStyle
import com.zoho.writer.docTree.styles.ZWDirection
import com.zoho.writer.docTree.styles.ZWListStyleData
import com.zoho.writer.docTree.styles.ZWTabPoints
import com.zoho.writer.docTree.styles.bodyFormat.ParaUIInfo
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import com.zoho.writer.utils.MSColor
import com.zoho.writer.conversion.getRandomNumber
import com.zoho.writer.conversion.utils.msValueCheck
import com.zoho.writer.conversion.utils.msParaAlignToZWParaAlign
import com.zoho.writer.conversion.utils.msLineRuleToZWLineRule
import com.zoho.writer.conversion.utils.msHighlightColorToZWColor
import com.zoho.writer.conversion.utils.toZWUnderline

// Builds the style info for paragraph and character styles from their MS Word style definitions.
class StylesFiller(val docxToZDocObj: DocxToZdocConversion) {

    /**
     * Logger of the conversion object. Each catch block in this class reports its exception here
     * and then goes on.
     */
    val conversionLogger : ConversionLogger = docxToZDocObj.conversionLogger


    /**
     * Builds a paragraph style's Info from the id maps filled by the first pass of applyStyles, so
     * it must run after that pass. A reference to an unmapped style leaves its field unset. Only
     * non-null results are written. An exception is logged, and the partly filled Info is
     * returned.
     */
    fun processParagraphStyleInfo(msStyle : MSStyle) : Info{
        val info :   Info  =  Info()
        try {
            // Next and basedOn are looked up by the Word style id they name, so a reference to an
            // absent or unmapped style yields null.
            val paraStyleNextStyleId: String? = docxToZDocObj.getImportConstants().PARASTYLEIDs[msStyle.msNext?.msVal]
            var paraStyleBaseStyleId: String? = docxToZDocObj.getImportConstants().PARASTYLEIDs[msStyle.msBasedOn?.msVal]
            var csName: String? = null;
            var nextStyleId = paraStyleNextStyleId;

            if (msStyle.msType == "paragraph") {
                // A non-default paragraph style with no next element follows itself: a style
                // mapped to "h12345678" gets next "h12345678".
                if (msStyle.msNext == null && msStyle.default?.msBooleanCheck() != true) {
                    nextStyleId = docxToZDocObj.getImportConstants().PARASTYLEIDs[msStyle.styleId]

                } else if (msStyle.default?.msBooleanCheck() == true) {

                    // The default paragraph style is based on nothing and is followed by "h0".
                    nextStyleId = "h0";
                    paraStyleBaseStyleId = null;

                }
            }
            // The display name prefers the aliases value. The Word name is used only for a custom
            // style, so a built-in style without aliases gets no csName.
            csName = msStyle.msAliases?.msVal ?: if (msStyle.customStyle.msBooleanCheck()) msStyle.msName?.msVal else null;
            val msLinkId = msStyle.msLink?.msVal
            // A link is recorded only when the linked id is listed in CHARLINKSTYLEIDs, the linked
            // style exists in msStyles with a type, and it has a character id. Otherwise link
            // stays unset.
            if (ImportConstants.CHARLINKSTYLEIDs.contains(msStyle.msLink?.msVal)) {
                if (msLinkId != null) {
                    val msStyle = docxToZDocObj.msStyles?.getStyle(msLinkId)
                    if (msStyle != null) {
                        if (msStyle.msType != null) info.link = docxToZDocObj.getImportConstants().CHARSTYLEIDs[msLinkId]?.let { ZWInfoLink("char", it) }
                    }
                }
            }

            if (nextStyleId != null) { info.next = nextStyleId }
            if (csName != null) { info.csName = csName }
            if (paraStyleBaseStyleId != null) { info.basedOn = paraStyleBaseStyleId }


        } catch (e: Exception){conversionLogger.printError("DOCUMENT_STYLES Error in processing paragraph style info",e)}
        return info
    }

    /**
     * Character-style counterpart of processParagraphStyleInfo. No next is computed, the base id
     * comes from CHARSTYLEIDs, and a link points to a paragraph id. Errors are logged, and the
     * partly filled Info is returned.
     */
    fun processCharacterStyleInfo(msStyle: MSStyle) : Info{

        val info : Info = Info()
        try {

            var csName: String? = null
            val charStyleBaseStyleId: String? = docxToZDocObj.getImportConstants().CHARSTYLEIDs[msStyle.msBasedOn?.msVal]
            csName = msStyle.msAliases?.msVal ?: if (msStyle.customStyle.msBooleanCheck()) msStyle.msName?.msVal else null

            val msLinkId = msStyle.msLink?.msVal

            // Membership is checked against the keys of the PARALINKSTYLEIDs map, and the resolved
            // link is of kind "para".
            if (docxToZDocObj.getImportConstants().PARALINKSTYLEIDs.containsKey(msStyle.msLink?.msVal)) {

                if (msLinkId != null) {
                    val msStyle = docxToZDocObj.msStyles?.getStyle(msLinkId)
                    if (msStyle != null) {
                        if (msStyle.msType != null) info.link = docxToZDocObj.getImportConstants().PARASTYLEIDs[msLinkId]?.let { ZWInfoLink("para", it) }
                    }
                }
            }


            if (csName != null) { info.csName = csName }
            if (charStyleBaseStyleId != null) { info.basedOn = charStyleBaseStyleId }

        } catch (e: Exception){conversionLogger.printError("DOCUMENT_STYLES Error in processing character style info",e)}

        return info
    }

    /**
     * Fills zwBody's paragraph and character style tables and its paragraph UI info in place. The
     * order is fixed: document defaults first, then the id-assigning pass, then the building pass.
     * The building pass and both extension helpers resolve ids through the maps that the first
     * pass fills. Exceptions raised outside the helpers' try blocks propagate to the caller, for
     * example from Integer.parseInt on a non-numeric numId or level.
     */
    fun applyStyles(msStyles: MSStyles, zwBody: ZWDefaults) {
        val styleInfoPara = zwBody.styleUIInfo.para
        val zwParaStyles = zwBody.styles.para
        val zwCharStyles = zwBody.styles.char

        val defaultMSParaProperty = msStyles.msDocDefaults?.msParagraphPropertyDefault?.msParagraphProperty
        val defaultMSCharProperty = msStyles.msDocDefaults?.msRunPropertyDefaults?.msRunProperty

        // The document default paragraph properties become the "h0" style. Without them, no "h0"
        // entry is created here.
        defaultMSParaProperty
            ?.let { msParaProperty ->
                ZWDefaultParaStyle(info = Info()).applyParagraphProperties(msParaProperty)
            }?.let { zwDefaultParaStyle ->
                zwParaStyles["h0"] = zwDefaultParaStyle
            }

        // Default run properties become the text format of "h0", replacing any earlier one. If no
        // "h0" exists yet they are not stored here, though the default paragraph style in the
        // second pass applies them again.
        defaultMSCharProperty
            ?.let { msCharProperty ->
                val normalParaStyle = zwParaStyles["h0"]
                if (normalParaStyle?.textFormat == null) {
                    normalParaStyle?.textFormat = ZWDefaultTextStyle()
                }
                normalParaStyle?.let { zwParaStyle ->
                    zwParaStyle.textFormat = ZWDefaultTextStyle().applyRunProperties(msCharProperty)
                }
            }

        // first pass: assign a ZDoc id to every paragraph and character style
        msStyles.msStyleList.forEach { msStyle ->
            msStyle.msType?.let { styleType ->
                when(styleType) {
                    "paragraph", "numbering" -> {
                        // Ids already present in PARASTYLEIDs are kept. Otherwise the lowercased
                        // Word name is matched against PARASTYLENAMEIDs to reuse a known id.
                        // Failing that, a random id made of "h" and getRandomNumber(8) is created
                        // and registered as visible in the paragraph UI info. Numbering styles get
                        // an id here too, though only paragraph styles are built in the second
                        // pass.
                        if (!docxToZDocObj.getImportConstants().PARASTYLEIDs.containsKey(msStyle.styleId)) {
                            msStyle.msName?.msVal?.lowercase(Locale.ROOT)?.let { paraButtonStyleName ->
                                if (docxToZDocObj.getImportConstants().PARASTYLENAMEIDs.containsKey(paraButtonStyleName)) {
                                    docxToZDocObj.getImportConstants().PARASTYLEIDs[msStyle.styleId] = docxToZDocObj.getImportConstants().PARASTYLENAMEIDs[paraButtonStyleName]!!
                                    conversionLogger.printInfo("Style name $paraButtonStyleName successfully added to parastyle map")
                                } else {
                                    val zwStyleId = "h${getRandomNumber(8)}"
                                    styleInfoPara[zwStyleId] = ParaUIInfo("visible")
                                    docxToZDocObj.getImportConstants().PARASTYLEIDs[msStyle.styleId] = zwStyleId
                                    conversionLogger.printInfo("Style name $paraButtonStyleName successfully added to parastyle map")
                                }
                            } ?: run {
                                // A style without a name always gets a fresh random id.
                                val zwStyleId = "h${getRandomNumber(8)}"
                                styleInfoPara[zwStyleId] = ParaUIInfo("visible")
                                docxToZDocObj.getImportConstants().PARASTYLEIDs[msStyle.styleId] = zwStyleId
                            }
                        }
                    }
                    "character" -> {
                        // Character styles follow the same steps, but a new id is the current map
                        // size plus one, as a string. With three entries already mapped, the next
                        // style gets "4".
                        if (!docxToZDocObj.getImportConstants().CHARSTYLEIDs.containsKey(msStyle.styleId)) {
                            msStyle.msName?.msVal?.lowercase(Locale.ROOT)?.let { charButtonStyleName ->
                                if (docxToZDocObj.getImportConstants().CHARSTYLENAMEIDs.containsKey(charButtonStyleName)) {
                                    docxToZDocObj.getImportConstants().CHARSTYLEIDs[msStyle.styleId] = docxToZDocObj.getImportConstants().CHARSTYLENAMEIDs[charButtonStyleName]!!
                                    conversionLogger.printInfo("Style name ${charButtonStyleName} successfully added to character style map")
                                } else {
                                    docxToZDocObj.getImportConstants().CHARSTYLEIDs[msStyle.styleId] = (docxToZDocObj.getImportConstants().CHARSTYLEIDs.size+1).toString()
                                    conversionLogger.printInfo("Style name $charButtonStyleName successfully added to character style map")
                                }
                            } ?: run {
                                docxToZDocObj.getImportConstants().CHARSTYLEIDs[msStyle.styleId] = (docxToZDocObj.getImportConstants().CHARSTYLEIDs.size+1).toString()
                            }
                        }
                    }
                }
            }
        }

        // Second pass: builds the property objects. Each paragraph style starts from a fresh
        // ZWDefaultParaStyle and each character style from a fresh ZWTextStyle. Other types are
        // skipped.
        msStyles.msStyleList.forEach { msStyle ->
            msStyle.msType?.let { styleType ->
                when (styleType) {
                    "paragraph" -> {
                        var currentMsParagraphProperty: MSParagraphProperty? = null
                        var currentZWParaStyle = ZWDefaultParaStyle(info = Info())
                        var currentZWCharacterStyle: ZWDefaultTextStyle = ZWDefaultTextStyle()
                        var currentMSRunProperty: MSRunProperty? = null
                        var currentParaStyleInfo = Info()

                        // Info is computed before any properties, because its basedOn decides
                        // below whether the document defaults are applied.
                        currentParaStyleInfo = processParagraphStyleInfo(msStyle)

                        // The default paragraph style gets fixed starting values: line space 1.0,
                        // no space after, a 10 pt text size and, when the theme has a minor Latin
                        // typeface with an alternative font, that font. A missing link anywhere in
                        // the theme chain leaves the font unset. The document defaults are layered
                        // on afterwards, so any value they set wins over these.
                        if(msStyle.default?.msBooleanCheck() == true && msStyle.msType=="paragraph") {
                            currentZWParaStyle.setLineSpace((1.0).toFloat())
                            currentZWParaStyle.setSpaceAfterParagraph("0pt")
                            val normalTextFormat = ZWDefaultTextStyle()
                            normalTextFormat.setFontSize((10.0).toFloat())
                            docxToZDocObj.msTheme?.let {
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
                                // applyRunProperties changes its receiver and returns it. When
                                // textFormat exists, currentZWCharacterStyle is therefore that
                                // same object, and later run properties land on it. Only a missing
                                // textFormat yields a separate style.
                                currentZWCharacterStyle = currentZWParaStyle.textFormat?.applyRunProperties(msRunProperty)
                                    ?: ZWDefaultTextStyle().applyRunProperties(msRunProperty)
                            }
                        }

                        // A non-default style with no resolved base receives the document defaults
                        // itself. A style with a basedOn receives only its numbering and its own
                        // properties here.
                        if(currentParaStyleInfo.basedOn == null && msStyle.default?.msBooleanCheck() != true){
                            defaultMSParaProperty?.let { defaultMsParagraphProperty ->
                                currentMsParagraphProperty = defaultMsParagraphProperty
                                currentZWParaStyle.applyParagraphProperties(defaultMsParagraphProperty)
                            }
                            defaultMSCharProperty?.let { msRunProperty ->
                                currentMSRunProperty = msRunProperty
                                currentZWCharacterStyle = currentZWParaStyle.textFormat?.applyRunProperties(msRunProperty)
                                    ?: ZWDefaultTextStyle().applyRunProperties(msRunProperty)
                            }
                        }

                        // For a style with numbering, the level found for this style and numId
                        // supplies paragraph and run properties, and the style becomes a list
                        // style. For example, numId "3" at level "0" gives ZWListStyleData(3, 0).
                        // Both values go through Integer.parseInt, which throws on non-numeric
                        // text.
                        msStyle.msParagraphProperty
                            ?.run {
                                msNumPr?.numId?.msVal?.let { numId ->
                                    docxToZDocObj.msNumbering?.getNumberingLvl(msStyle.styleId, numId)?.let { msLvl ->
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
                                this
                            }
                            ?.let { msParaProperty ->
                                currentMsParagraphProperty = msParaProperty
                            }

                        // Info is set after the numbering step and before the style's own
                        // properties.
                        currentZWParaStyle.info = currentParaStyleInfo

                        // The style's own paragraph properties are applied last, so they override
                        // document-default and numbering-level values wherever both set the same
                        // attribute.
                        msStyle.msParagraphProperty
                            ?.let { msParagraphProperty ->
                                currentZWParaStyle.applyParagraphProperties(msParagraphProperty)
                            }

                        // textFormat is replaced only when the style has its own run properties. A
                        // style without them keeps the text format left by the steps above.
                        msStyle.msRunProperty
                            ?.let { msRunProperty ->
                                currentZWParaStyle.textFormat = currentZWCharacterStyle.applyRunProperties(msRunProperty)
                            }

                        // The !! relies on the first pass having mapped every paragraph style.
                        val currentId = docxToZDocObj.getImportConstants().PARASTYLEIDs[msStyle.styleId]!!
                        // The default style is stored under its own id and also as "h0", replacing
                        // the document-default "h0" built earlier. Every non-default style is
                        // stored under its id. A non-default style mapped to "h0" therefore
                        // overwrites "h0" if it comes after the default style in the list.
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
                        // Starts empty, so a character style without run properties is still
                        // stored, carrying only its Info.
                        var currentZWCharacterStyle: ZWDefaultTextStyle = ZWTextStyle()

                        msStyle.msRunProperty
                            ?.let { msRunProperty ->
                                currentMSRunProperty = msRunProperty
                                currentZWCharacterStyle = ZWTextStyle().applyRunProperties(msRunProperty)
                            }

                        val currentZWCharacterStyleInfo: Info = processCharacterStyleInfo(msStyle)

                        // After the first pass, charId is set for every character style. If a
                        // style is already stored under that id and this style has no run
                        // properties, the stored object is reused and its Info is replaced below.
                        val charId = docxToZDocObj.getImportConstants().CHARSTYLEIDs[msStyle.styleId]
                        // reuse an existing id, otherwise take the next free one
                        val zwStyleId = if (charId != null) {
                            zwCharStyles[charId]?.let { zwCharStyle ->
                                if (currentMSRunProperty == null) {
                                    currentZWCharacterStyle = zwCharStyle
                                }
                            }
                            docxToZDocObj.getImportConstants().CHARSTYLEIDs[msStyle.styleId].toString()
                        } else {
                            (docxToZDocObj.getImportConstants().CHARSTYLEIDs.size + 1).toString()
                        }

                        currentMSRunProperty?.let { msRunProperty ->
                            currentZWCharacterStyle.applyRunProperties(msRunProperty)
                        }
                        currentZWCharacterStyle.info = currentZWCharacterStyleInfo
                        // The id map is written back and the style is stored under the same id.
                        // The cast requires the resulting object to be a ZWTextStyle.
                        docxToZDocObj.getImportConstants().CHARSTYLEIDs[msStyle.styleId] = zwStyleId
                        zwCharStyles[zwStyleId] = currentZWCharacterStyle as ZWTextStyle
                    }
                }
            }
        }
    }

    // Copies the DOCX paragraph properties onto this paragraph style and returns it.
    private fun <T : PStyle> T.applyParagraphProperties(msParagraphProperty: MSParagraphProperty?): T {
        // filler gives access to the conversion object for feature tracking and border conversion.
        // A null property set leaves the style unchanged, and the style is still returned.
        val filler = docxToZDocObj.paraPropertyFiller
        msParagraphProperty?.let { msPpr ->
            msPpr.msCnfStyle?.let {
                // The presence of msCnfStyle alone sets ps_cnfStyl; its content is not read.
                ps_cnfStyl = ""
            }
            // Drop caps are not converted; they are only recorded as both unsupported and removed.
            msPpr.msFrameProperty?.dropCap?.let {
                filler.docxToZDocConvObj.unSupportedFeatures.add("dropCap")
                filler.docxToZDocConvObj.removedFeatures.add("dropCap")
            }
            // Frame alignment is used only when the style already has an alignment al. The jc
            // value handled next is applied afterwards, so jc wins when both are present.
            msPpr.msFrameProperty?.xAlign?.let { xAlign ->
                if (al != null) {
                    setParagraphAlignment(xAlign.msParaAlignToZWParaAlign())
                }
            }
            msPpr.msJc?.msVal?.let { jc ->
                setParagraphAlignment(jc.msParaAlignToZWParaAlign())
            }
            // Borders are set only when toZWBorder, called with the conversion object as receiver,
            // returns a value.
            msPpr.msPBdr?.let { msBorders ->
                with(filler.docxToZDocConvObj) { msBorders.toZWBorder() }?.let { borders ->
                    setBorder(borders)
                }
            }
            // A fill of "auto" sets no background. Otherwise the fill and its theme colour, shade
            // and tint build the colour.
            msPpr.msShd?.let { msShd ->
                if (msShd.msFill != "auto") {
                    setBackgroundColor(
                        MSColor(msShd.msFill, msShd.msThemeFill, msShd.msThemeFillShade, msShd.msThemeFillTint).toZWColor()
                    )
                }
            }
            // For the atLeast and exact rules, the line value is converted from twips to points.
            // Any other or missing rule converts it to a line-space value. Results under 1.0 are
            // raised to 1.0, so 0.5 becomes 1.0, and this floor also applies to very small point
            // values.
            msPpr.msSpacing?.let { msSpacing ->
                msSpacing.msLine?.let { msLine ->
                    var zwLineSpace = when (msSpacing.msLineRule) {
                        "atLeast", "exact" -> ConvertUtil.twipToPoint(msLine)
                        else -> ConvertUtil.twipToLineSpace(msLine)
                    }
                    if (zwLineSpace < 1.0) {
                        zwLineSpace = 1.0
                    }
                    setLineSpace((zwLineSpace).toFloat())
                }
                // Before and after spacing are written in points. The auto-spacing flag is read
                // only when its spacing value is present, and it can only switch auto spacing on,
                // never off.
                msSpacing.msAfter?.let { afterSpaceValue ->
                    setSpaceAfterParagraph("${ConvertUtil.twipToPoint(afterSpaceValue)}pt")
                    msSpacing.msAfterAutoSpacing?.let { autoSpacing ->
                        if (autoSpacing.msBooleanCheck()) {
                            isAutoSpaceAfter(true)
                        }
                    }
                }
                msSpacing.msBefore?.let { beforeSpaceValue ->
                    setSpaceBeforeParagraph("${ConvertUtil.twipToPoint(beforeSpaceValue)}pt")
                    msSpacing.msBeforeAutoSpacing?.let { autoSpacing ->
                        if (autoSpacing.msBooleanCheck()) {
                            isAutoSpaceBefore(true)
                        }
                    }
                }
                // The line rule is stored on its own, even when no line value is given.
                msSpacing.msLineRule?.let { lineRule ->
                    setZWLineRule(lineRule.msLineRuleToZWLineRule())
                }
            }
            // Each flag is set only when its element is present, and msValueCheck decides whether
            // it is true or false.
            msPpr.msContextualSpacing?.let { isContextualSpacing = it.msValueCheck() }
            msPpr.msKeepLines?.let { isKeepLinesTogether(it.msValueCheck()) }
            msPpr.msKeepNext?.let { isKeepWithNext(it.msValueCheck()) }
            msPpr.msPageBreakBefore?.let { isPageBreakBefore(it.msValueCheck()) }
            msPpr.msWidowControl?.let { isWindowOrphan(it.msValueCheck()) }
            // Indents are handled in the order right, firstLine, hanging, left. The left step
            // reads pl as the earlier steps left it.
            msPpr.msInd?.let { msInd ->
                msInd.msRight?.let { right ->
                    setRightMargin(ConvertUtil.anyToInches(right))
                }
                // A negative first line becomes a hanging indent of its absolute value. A
                // non-negative one folds any left padding into the left margin: pl 0.5in with ml
                // 1in gives ml 1.5in. In both cases the padding is then set to 0in and the text
                // indent to the first-line value, negative or not.
                msInd.msFirstLine?.let { firstLine ->
                    val firstLineIndent = ConvertUtil.removeUnit(ConvertUtil.anyToInches(firstLine))
                    if (firstLineIndent < 0.0) {
                        docxToZDocObj.paraPropertyFiller.setHangingIndent(Math.abs(firstLineIndent), this)
                    } else if (pl != null) {
                        val paddingLeft = ConvertUtil.removeUnit(pl!!)
                        val marginLeft = ml?.let { ConvertUtil.removeUnit(it) } ?: 0.0
                        ml = "${paddingLeft + marginLeft}in"
                    }
                    setLeftPadding("0in")
                    setTextIndent("${firstLineIndent}in")
                }
                // A hanging value always goes through setHangingIndent as an absolute value in
                // inches.
                msInd.msHanging?.let { hanging ->
                    val hangingIndent = ConvertUtil.removeUnit(ConvertUtil.anyToInches(hanging))
                    docxToZDocObj.paraPropertyFiller.setHangingIndent(Math.abs(hangingIndent), this)
                }
                // The left margin is the left indent minus the current padding: left 1in with pl
                // 0.25in gives ml 0.75in. Without padding, a negative first line is subtracted
                // instead, so left 1in with firstLine -0.25in gives 1.25in.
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
            // The text alignment value is copied as it is, without conversion.
            msPpr.msTextAlignment?.msVal?.let { textAlignment ->
                ts_al = textAlignment
            }
            msPpr.suppressAutoHyphens?.let { supressAutoHyphens = it.msValueCheck() }
            // With two stops already present, the next two stops added get ids "2" and "3".
            // Clearing stops does not lower the counter.
            var nextTabKey = tps?.size ?: 0
            msPpr.msTabs?.msTab?.forEach { msTab ->
                if (msTab.msVal != "clear") {
                    // Each new tab stop takes a running count, starting at the current stop count, as its id.
                    with(docxToZDocObj.paraPropertyFiller) { msTab.toZWTabPoints((nextTabKey++).toString()) }?.let { points ->
                        addTabs(points)
                    }
                } else {
                    // drop the tab stops defined at the cleared position
                    val tpsToClear = ArrayList<ZWTabPoints>()
                    // Stops are matched by exact equality between their point and the position
                    // converted to inches. Stops added earlier in this same loop can be cleared
                    // too. A missing position is compared as null.
                    tps?.forEach { tabPoint ->
                        if (tabPoint.point == msTab.msPos?.let { ConvertUtil.anyToInches(it) }) {
                            tpsToClear.add(tabPoint)
                        }
                    }
                    // Matching stops are gathered first and removed after the loop, so tps is not
                    // changed while it is being iterated.
                    tps?.removeAll(tpsToClear)
                }
            }
            // bidi selects right-to-left when true and left-to-right otherwise. When bidi is
            // absent, the direction is left untouched.
            msPpr.msBidi?.let { bidi ->
                var dir = ZWDirection.ltr
                if (bidi.msValueCheck()) {
                    dir = ZWDirection.rtl
                }
                setDirection(dir)
            }
            // The outline level must be numeric; Integer.parseInt throws otherwise, and nothing in
            // this method catches it.
            msPpr.msOutlineLvl?.msVal?.let { outlineLvl ->
                setOutline(Integer.parseInt(outlineLvl))
            }
            // The referenced style's id, mapped by the first pass of applyStyles, is passed as a
            // number with its "h" prefix removed: "h12345678" gives 12345678. An unmapped
            // reference is ignored.
            msPpr.msPStyle?.msVal?.let { pStyleId ->
                filler.docxToZDocConvObj.getImportConstants().PARASTYLEIDs[pStyleId]?.let { zwId ->
                    setStyleId(Integer.parseInt(zwId.removePrefix("h")))
                }
            }
        }
        return this
    }

    // Copies the DOCX run properties onto this text style and returns it; a failure is logged and stops the copy.
    private fun ZWDefaultTextStyle.applyRunProperties(msRunProperty: MSRunProperty): ZWDefaultTextStyle {
        // Properties are applied in a fixed order, so a failure partway keeps those already set.
        // The caught error and the run property's text are both logged.
        try {
            msRunProperty.msItalics?.let { setItalics(it.msValueCheck()) }
            msRunProperty.msBold?.let { setBold(it.msValueCheck()) }
            msRunProperty.msUnderline?.let { setUnderline(it.toZWUnderline()) }
            msRunProperty.msStrike?.let { setStrikethrough(it.msValueCheck()) }
            // Only the first rFonts entry is used. The ascii font wins. Otherwise, and only when
            // zwThemeFonts is set, a theme reference containing "major" takes the first theme font
            // and one containing "minor" takes the second.
            msRunProperty.msRFonts?.get(0)?.let { msRFont ->
                var fontFamily: String? = null
                if (msRFont.msASCII != null) {
                    fontFamily = msRFont.msASCII
                } else if (msRFont.msASCIITheme != null && docxToZDocObj.zwThemeFonts != null) {
                    if (msRFont.msASCIITheme!!.contains("major")) {
                        fontFamily = docxToZDocObj.zwThemeFonts!!.first
                    } else if (msRFont.msASCIITheme!!.contains("minor")) {
                        fontFamily = docxToZDocObj.zwThemeFonts!!.second
                    }
                }
                // The family is set only when an alternative font is found. fw_i, however, is
                // derived from the raw family, even when that family is null.
                fontFamily?.let { ConvertUtil.getAlternativeFont(it) }?.let { zwFontFamily ->
                    setFontFamily(zwFontFamily)
                }
                ConvertUtil.getFontVarience(fontFamily)?.let { fontVarience ->
                    fw_i = fontVarience
                }
            }
            // Only subscript and superscript change the style; any other value is ignored.
            msRunProperty.msVertAlign?.let { vertAlign ->
                when (vertAlign.msVal) {
                    "subscript" -> setSubScript()
                    "superscript" -> setSuperScript()
                }
            }
            msRunProperty.msColor?.let { msColor ->
                setTextColor(MSColor(msColor.msVal, msColor.msThemeColor, msColor.msThemeShade, msColor.msThemeTint).toZWColor())
            }
            msRunProperty.vanish?.let { hideText = it.msValueCheck() }
            // For example, "24" has no unit and gives 12.0 pt. A value with a unit goes through
            // anyToPoints instead.
            msRunProperty.msSize?.let { msSize ->
                // a unitless size is given in half-points
                if (msSize.msVal?.let { ConvertUtil.getUnit(it) }?.isEmpty() == true) {
                    setTextSize((msSize.msVal!!.toDouble() * 0.5).toFloat())
                } else {
                    msSize.msVal?.let { size ->
                        setTextSize(ConvertUtil.anyToPoints(size))
                    }
                }
            }
            // Shading is applied before highlight, so a highlight colour overrides a shading
            // background.
            msRunProperty.msShd?.let { msShd ->
                if (msShd.msFill != "auto") {
                    setBackgroundColor(MSColor(msShd.msFill, msShd.msThemeFill, msShd.msThemeFillShade, msShd.msThemeFillTint).toZWColor())
                }
            }
            msRunProperty.msHighlight?.msVal?.let { highlight ->
                setBackgroundColor(highlight.msHighlightColorToZWColor())
            }
            msRunProperty.msCaps?.let { setAllCaps(it.msValueCheck()) }
            msRunProperty.msSmallCaps?.let { setSmallCaps(it.msValueCheck()) }
            // Character spacing is converted to points and stored with a "pt" suffix.
            msRunProperty.msSpacing?.msVal?.let { spacing ->
                setCharacterSpace("${ConvertUtil.anyToPoints(spacing)}pt")
            }
            // rStyle resolves through CHARSTYLEIDs, so it applies only to styles mapped by the
            // first pass of applyStyles.
            msRunProperty.msRStyle?.msVal?.let { rStyle ->
                docxToZDocObj.getImportConstants().CHARSTYLEIDs[rStyle]?.let { zwId ->
                    setCharStyle(zwId)
                }
            }
            // The language is written to the shared conversion object, so the last run property
            // processed with a language decides spellCheck.
            msRunProperty.msLang?.msVal?.let { lang ->
                docxToZDocObj.spellCheck = lang
            }
        } catch (e: Exception) {
            conversionLogger.printError("RUN: Exception while processing run property", e)
            conversionLogger.printError(msRunProperty.toString())
        }
        return this
    }

}
