/*
 * Converts one Word paragraph model into a writer-tree paragraph. The conversion has three stages:
 * paragraph properties become a PStyle, the paragraph-mark run properties become that style's text
 * style, and then each child node (runs, bookmarks, comment ranges, hyperlinks, tracked changes,
 * SDTs, fields, equations) is handed to the matching filler. State is shared through
 * docxToZDocConvObj (numbering, styles, import constants, spellCheck, comment ids) and through the
 * top-level msBookmarkIds map, which links a bookmark start to its later end. Order matters:
 * setParaStyle runs before the style is read because it can swap in a list style and inherit
 * numbering, and the indent steps run first line, then hanging, then left, because each reads the
 * margin and padding the previous one wrote. A page or column break moves all later children onto
 * a freshly created paragraph.
 */
package com.zoho.writer.conversion.docxImport.propertyFillers

import com.zoho.writer.conversion.DocxToZdocConversion
import com.zoho.writer.conversion.mswModel.word.MSBookmarkEnd
import com.zoho.writer.conversion.mswModel.word.MSBookmarkStart
import com.zoho.writer.conversion.mswModel.word.MSBr
import com.zoho.writer.conversion.mswModel.word.MSCommentRangeEnd
import com.zoho.writer.conversion.mswModel.word.MSCommentRangeStart
import com.zoho.writer.conversion.mswModel.word.MSDel
import com.zoho.writer.conversion.mswModel.word.MSFldSimple
import com.zoho.writer.conversion.mswModel.word.MSHyperLink
import com.zoho.writer.conversion.mswModel.word.MSIns
import com.zoho.writer.conversion.mswModel.word.MSMoveFrom
import com.zoho.writer.conversion.mswModel.word.MSMoveTo
import com.zoho.writer.conversion.mswModel.word.MSOMath
import com.zoho.writer.conversion.mswModel.word.MSOMathPara
import com.zoho.writer.conversion.mswModel.word.MSParagraph
import com.zoho.writer.conversion.mswModel.word.MSRun
import com.zoho.writer.conversion.mswModel.word.MSSdtPara
import com.zoho.writer.conversion.mswModel.word.MSSmartTag
import com.zoho.writer.conversion.utils.ConvertUtil
import com.zoho.writer.utils.MSColor
import com.zoho.writer.conversion.utils.convertMSShadeToZWColor
import com.zoho.writer.conversion.utils.createMSDelFromMSMoveFrom
import com.zoho.writer.conversion.utils.createMSInsFromMSMoveTo
import com.zoho.writer.conversion.utils.msBookmarkIds
import com.zoho.writer.conversion.utils.msHighlightColorToZWColor
import com.zoho.writer.conversion.utils.msParaAlignToZWParaAlign
import com.zoho.writer.conversion.utils.msValueCheck
import com.zoho.writer.conversion.utils.toZWUnderline
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWRoot
import com.zoho.writer.docTree.nodes.ZWSection
import com.zoho.writer.docTree.styles.PStyle
import com.zoho.writer.docTree.styles.ZWBorders
import com.zoho.writer.docTree.styles.ZWBreakType
import com.zoho.writer.docTree.styles.ZWDirection
import com.zoho.writer.docTree.styles.ZWFieldType
import com.zoho.writer.docTree.styles.ZWTabPoints
import com.zoho.writer.docTree.styles.ZWTextStyle
import com.zoho.writer.docTree.styles.bodyFormat.Info
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.conversion.mswModel.word.MSParagraphProperty
import com.zoho.writer.conversion.mswModel.word.MSStyle
import com.zoho.writer.docTree.styles.ZWListParaStyle
import kotlin.math.abs
import com.zoho.writer.docTree.styles.ZWDefaultParaStyle
import com.zoho.writer.docTree.styles.ZWListStyleData
import com.zoho.writer.docTree.styles.ZWParaStyle
import com.zoho.writer.docTree.styles.ZWStyleInsideParaStyle
import com.zoho.writer.conversion.mswModel.word.MSValue
import com.zoho.writer.conversion.utils.ConversionLogger
import com.zoho.writer.conversion.docxExport.MSConstant.LIST
import com.zoho.writer.conversion.mswModel.word.MSBodyChildNode
import com.zoho.writer.conversion.mswModel.word.MSFrameProperty
import com.zoho.writer.conversion.mswModel.word.MSInd
import com.zoho.writer.conversion.mswModel.word.MSLvl
import com.zoho.writer.conversion.mswModel.word.MSNumPr
import com.zoho.writer.conversion.mswModel.word.MSNumbering
import com.zoho.writer.conversion.mswModel.word.MSSpacing
import com.zoho.writer.conversion.mswModel.word.MSTab
import com.zoho.writer.conversion.utils.isSameParaStyle
import com.zoho.writer.conversion.utils.toZWListStyleData
import com.zoho.writer.conversion.utils.msBooleanCheck
import com.zoho.writer.conversion.utils.msLineRuleToZWLineRule
import com.zoho.writer.conversion.utils.msLeaderToZWLeader
import com.zoho.writer.docTree.nodes.ZWShape
import com.zoho.writer.docTree.styles.ZWAlignmentType

/*
 * Converts an MS Word paragraph into its ZW paragraph: paragraph properties,
 * paragraph run properties, and the paragraph's child nodes.
 */
class ParagraphPropertyFiller(docxToZDocConvObj: DocxToZdocConversion) {

    /**
     * Conversion context shared with every filler this class creates; it supplies numbering,
     * styles, import constant maps, theme fonts and the logger, and receives document-wide values
     * such as spellCheck.
     */
    val docxToZDocConvObj = docxToZDocConvObj
    /**
     * Target document, read for its comment id map and its list formats when indents are resolved
     * against list levels.
     */
    val zwDocument: ZWDocument = docxToZDocConvObj.getZWDocument()
    /**
     * Logger that receives the exceptions caught while properties are applied, so one bad property
     * does not abort the whole paragraph.
     */
    val conversionLogger=docxToZDocConvObj.conversionLogger

    /**
     * Fills para from msParagraph in order: style and contextual spacing, then paragraph
     * properties, then paragraph-mark run properties, then children, then tracked-change marks and
     * drop cap. section decides whether breaks can be created, because only a ZWSection accepts
     * them. headerFooterFileName is passed through unchanged to the run, hyperlink, smart tag and
     * track-change fillers.
     */
    suspend fun processMSParagraph(para: ZWParagraph,  msParagraph: MSParagraph,  section: ZWRoot,  headerFooterFileName: String = "") {

        // Local copy that can be reassigned, because a page or column break replaces the target
        // paragraph and every later child, and the final tc and drop-cap steps, must go to the new
        // one.
        var para = para

        // Paragraph-mark run properties, passed as the inherited run formatting to the
        // track-change, smart tag and field fillers and reused for tc and drop cap at the end.
        val msRunProperty = msParagraph.msParagraphProperty?.msRunProperty

        msParagraph.msParagraphProperty?.let { paraProp ->

            paraProp.msPStyle?.let {
                // Runs first because it may replace para's style with a ZWListParaStyle, copy
                // ml/pl/ti from the writer style, fill msNumPr from a based-on style and add a
                // contextual-spacing marker, and the steps below read all of these.
                setParaStyle(para, msParagraph)
            }

            paraProp.msContextualSpacing?.let {
                // The check comes after setParaStyle, which may have added an msContextualSpacing
                // entry inherited from the style chain.
                if (it.msValueCheck())
                    setContextualSpacing(msParagraph, para)
            }

            // Held in a var because setNumberingProperty can return a different style object,
            // which then replaces this one for all later steps.
            var zwParaStyle = para.getStyle() as PStyle
            val textStyle = Info()
            // Any exception stops the remaining property steps; it is logged and the partly filled
            // style is still written back below.
            try {

                paraProp.msCnfStyle?.let {
                    // Only the presence of a conditional-format element is recorded; its contents
                    // are not carried over.
                    zwParaStyle.ps_cnfStyl = ""
                }

                paraProp.msNumPr?.let {   numPr ->
                    val iLevel = numPr.ilvl.msVal
                    val numid = numPr.numId?.msVal
                    // Numbering is applied only when numId and ilvl both have values and the
                    // numbering part defines that level; otherwise the style is left as it was.
                    if (numid != null && iLevel != null) {
                        val numbering = docxToZDocConvObj.msNumbering
                        val msLvl = numbering?.getMSLvl(numid, iLevel)
                        if (msLvl != null)
                            zwParaStyle = setNumberingProperty(paraProp.msNumPr!!, zwParaStyle)
                    }
                }

                paraProp.msFrameProperty?.let {   frameProperty ->
                    frameProperty.xAlign?.let {
                        // The frame's horizontal alignment only overrides an alignment that is
                        // already set; an explicit jc below is applied afterwards and wins.
                        if(zwParaStyle.al!=null){
                            zwParaStyle.setParagraphAlignment(it.msParaAlignToZWParaAlign())
                        }
                    }
                }

                paraProp.msJc?.let {   jc ->
                    jc.msVal?.let {
                        zwParaStyle.setParagraphAlignment(it.msParaAlignToZWParaAlign())
                    }
                }

                paraProp.msPBdr?.let { msBorders ->
                    val zwBorders: ZWBorders? = with(docxToZDocConvObj) { msBorders.toZWBorder() }
                    zwBorders?.let {
                        zwParaStyle.setBorder(zwBorders)
                    }
                }

                paraProp.msShd?.let {   shd ->
                    val color: String? = convertMSShadeToZWColor(shd)

                    color?.let {
                        zwParaStyle.setBackgroundColor(it)
                    }
                }

                paraProp.msSpacing?.let { msSpacing ->
                    setParaSpacing(msSpacing, zwParaStyle)
                }

                paraProp.msContextualSpacing?.let {
                    zwParaStyle.isContextualSpacing = it.msValueCheck()
                }

                paraProp.msKeepLines?.let {
                    zwParaStyle.isKeepLinesTogether(it.msValueCheck())
                }

                paraProp.msKeepNext?.let {
                    zwParaStyle.isKeepWithNext(it.msValueCheck())
                }

                paraProp.msPageBreakBefore?.let {
                    zwParaStyle.isPageBreakBefore(it.msValueCheck())
                }

                paraProp.msWidowControl?.let {
                    // Widow control is stored through isWindowOrphan.
                    zwParaStyle.isWindowOrphan(it.msValueCheck())
                }

                // The indent parts are applied as right, first line, hanging, then left, because
                // setLeftMargin subtracts the padding that the first-line and hanging steps leave
                // in pl.
                paraProp.msInd?.let { ind ->

                    ind.msRight?.let { right ->
                        zwParaStyle.setRightMargin(ConvertUtil.anyToInches(right))
                    }

                    ind.msFirstLine?.let {
                        setFirstLineIndent(it, zwParaStyle)
                    }

                    ind.msHanging?.let { hanging ->

                        val hangingIndent = ConvertUtil.removeUnit(ConvertUtil.anyToInches(hanging))
                        // With no left indent in the element and no margin or padding on the
                        // style, a hanging indent becomes only a negative text indent, e.g. a
                        // 0.25in hanging gives ti "-0.25in"; otherwise setHangingIndent reshapes
                        // margin and padding.
                        if (ind.msLeft == null && zwParaStyle.ml == null && zwParaStyle.pl == null) {    // avoiding orientation conflict
                            zwParaStyle.setTextIndent("${-1.0 * Math.abs(hangingIndent)}in")        // hanging ind -ve for left orientation
                        } else {
                            setHangingIndent(Math.abs(hangingIndent), zwParaStyle)
                        }

                    }

                    ind.msLeft?.let {
                        setLeftMargin(ind, zwParaStyle)
                    }
                }

                paraProp.msTextAlignment?.let { msTextAlignment ->

                    msTextAlignment.msVal?.let {
                        // The text alignment value is copied as the raw Word string, with no
                        // mapping.
                        zwParaStyle.ts_al = it
                    }
                }

                paraProp.suppressAutoHyphens?.let {
                    zwParaStyle.supressAutoHyphens = it.msValueCheck()
                }

                paraProp.msTabs?.let {

                    it.msTab?.let {
                        it.forEachIndexed { index, msTab ->

                            if (msTab.msVal == "clear") {
                                val tps = ZWArrayList<ZWTabPoints>()
                                zwParaStyle.tps = tps
                                return@forEachIndexed
                            }

                            // The tab id is the entry's position in the list, padded by
                            // formatOutputWithPadding; entries that cannot be converted are
                            // skipped but still use up an index.
                            val tabPt = msTab.toZWTabPoints(ConvertUtil.formatOutputWithPadding(index.toString()))

                            tabPt?.let {
                                zwParaStyle.addTabs(it)
                            }
                        }
                    }
                }

                paraProp.msBidi?.let {
                    // A bidi element that checks false sets left-to-right explicitly instead of
                    // being ignored.
                    var direction = if (it.msValueCheck()) ZWDirection.rtl else ZWDirection.ltr
                    zwParaStyle.setDirection(direction)
                }

                paraProp.msOutlineLvl?.let {
                    it.msVal?.let {
                        // toInt throws on a non-numeric value, which ends the property steps
                        // through the catch below.
                        zwParaStyle.setOutline(it.toInt())
                    }
                }

                paraProp.msPStyle?.let { msVal ->

                    msVal.msVal?.let { paraStyle ->

                        val styleId = docxToZDocConvObj.getImportConstants().PARASTYLEIDs.get(paraStyle)
                        styleId?.let { styleId ->
                            zwParaStyle.setStyleId(styleId.removePrefix("h").toInt())
                        }
                    }
                }
            }catch (ex:Exception){
                conversionLogger.printError("PARAGRAPH Exception while processing paraProps: ",ex)
            }
            // This sits outside the try, so the style is written back even when a property step
            // failed.
            para.setStyle(zwParaStyle as ZWParaStyle)

            // The paragraph-mark run properties become the text style of the paragraph style,
            // built from scratch; runPr is created only to reach the conversion context.
            paraProp.msRunProperty?.let {  rPr->
                para.getStyle()?.let{
                    val runPr = RunPropertyFiller(docxToZDocConvObj)
                    val textStyle= ZWTextStyle()
                    try {
                        rPr.msItalics?.let { it ->
                            textStyle.setItalics(it.msValueCheck())
                        }


                        rPr.msBold?.let { it ->
                            textStyle.setBold(it.msValueCheck())
                        }


                        rPr.msUnderline?.let { msUnderline ->

                            textStyle.setUnderline(msUnderline.toZWUnderline())
                        }


                        rPr.msStrike?.let { it ->

                            textStyle.setStrikethrough(it.msValueCheck())
                        }


                        // Only the first rFonts entry is read; an explicit ASCII font wins,
                        // otherwise an ASCII theme font containing "major" or "minor" picks the
                        // first or second theme font and the matching theme typeface as the
                        // variance.
                        rPr.msRFonts?.get(0)?.let {
                            var fontFamily: String? = null
                            var fontVariance: String? = null
                            if (it.msASCII != null) {
                                fontFamily = it.msASCII
                            } else if (it.msASCIITheme != null && runPr.docxToZdocObj.zwThemeFonts != null) {
                                val msTheme = runPr.docxToZdocObj.msTheme
                                if (it.msASCIITheme?.contains("major") == true) {
                                    fontFamily = runPr.docxToZdocObj.zwThemeFonts!!.first
                                    fontVariance = msTheme?.msThemeElement?.msFontScheme?.msMajorFont?.msLatin?.msTypeface
                                } else if (it.msASCIITheme?.contains("minor") == true) {
                                    fontFamily = runPr.docxToZdocObj.zwThemeFonts!!.second
                                    fontVariance = msTheme?.msThemeElement?.msFontScheme?.msMinorFont?.msLatin?.msTypeface
                                }

                            }
                            // Keeps the text after the first comma, e.g. "A,B" becomes "B"; a name
                            // with no comma is kept whole.
                            fontFamily = fontFamily?.substringAfter(",") ?: fontFamily
                            if (fontFamily != null){
                                val fontFamily = ConvertUtil.getAlternativeFont(fontFamily) // setting alternative fontFamily if its not present in zwDocument
                                if (fontFamily != null) {
                                    textStyle.setFontFamily(fontFamily)
                                }
                            }
                            // Called even when no theme variance was found; fw_i is set only when
                            // a value comes back.
                            val fontIndice = ConvertUtil.getFontVarience(fontVariance)
                            if(fontIndice!=null){
                                textStyle.fw_i = fontIndice
                            }
                        }


                        rPr.msVertAlign?.let {

                            // Values other than subscript and superscript leave the vertical
                            // position unset.
                            if (it.msVal == "subscript") {
                                textStyle.setSubScript()
                            } else if (it.msVal == "superscript") {
                                textStyle.setSuperScript()
                            }
                        }


                        rPr.msColor?.let {
                            // Builds the colour from the literal value together with the theme
                            // colour, shade and tint.
                            val color = MSColor(
                                it.msVal,
                                it.msThemeColor,
                                it.msThemeShade,
                                it.msThemeTint
                            ).toZWColor()
                            textStyle.setTextColor(color)
                        }


                        rPr.msSize?.let { msSize ->
                            var unit = msSize.msVal?.let { ConvertUtil.getUnit(it) }
                            // A size with no unit is taken as half-points, so "24" becomes 12.0; a
                            // size with a unit, or one whose unit lookup returns null, goes
                            // through anyToPoints.
                            val size = if (unit != null && unit.isEmpty()) msSize.msVal?.toDouble()?.times(0.5) else {
                                msSize.msVal?.let { ConvertUtil.anyToPoints(it) }
                            }

                            size?.let {
                                textStyle.setTextSize(it.toFloat())
                            }
                        }

                        // Shading and highlight both write the background; highlight runs later,
                        // so it wins when both are present.
                        rPr.msShd?.let {
                            val textHighlight: String? = convertMSShadeToZWColor(it)
                            textHighlight?.let {
                                textStyle.setBackgroundColor(it)
                            }
                        }

                        rPr.msHighlight?.let { msHighlight ->

                            msHighlight.msVal?.let {
                                textStyle.setBackgroundColor(it.msHighlightColorToZWColor())
                            }
                        }

                        rPr.msCaps?.let {
                            textStyle.setAllCaps(it.msValueCheck())
                        }



                        rPr.msSmallCaps?.let { it ->
                            textStyle.setSmallCaps(it.msValueCheck())
                        }

                        rPr.msSpacing?.let { it ->
                            val spacing = it.msVal?.let { ConvertUtil.anyToPoints(it) }
                            spacing?.let {
                                textStyle.setCharacterSpace("${it}pt")
                            }
                        }

                        rPr.msRStyle?.let {

                            // Character style ids with no entry in CHARSTYLEIDs are ignored.
                            val charStyle = it.msVal?.let { charStyle -> runPr.docxToZdocObj.getImportConstants().CHARSTYLEIDs[charStyle] }
                            charStyle?.let {
                                textStyle.setCharStyle(it)
                            }
                        }

                        rPr.msLang?.let {

                            // The language is written to the shared conversion context, so each
                            // paragraph that carries one overwrites the previous value.
                            it.msVal?.let { spellLang ->

                                runPr.docxToZdocObj.spellCheck = spellLang
                            }
                        }
                    } catch (ex: Exception) {
                        // The error and the raw run properties are logged; whatever was set on
                        // textStyle before the failure is kept.
                        runPr.docxToZdocObj.conversionLogger
                            .printError("RUN: Exception while processing run property", ex)
                        runPr.docxToZdocObj.conversionLogger.printError(rPr.toString())
                    }

                    // Replaces any text style the paragraph style already had.
                    it.ts = textStyle
                }

            }
        }

        // The list is captured once here, so reassigning msParagraph.paraChildren in the SDT
        // branch does not change what this loop visits.
        val paraChildren = msParagraph.paraChildren
        paraChildren?.forEach { paraNode ->
            if (paraNode is MSRun) {
                paraNode.msRunChildNodes?.forEach { child ->
                    if (child is MSBr) {
                        // Each run is first scanned for page and column breaks; other break types
                        // are not handled in this scan, and applyRunStyles runs only afterwards
                        // against whichever paragraph is current then.
                        when {

                            child.type == "page" -> {
                                // Breaks are created only when the container is a ZWSection;
                                // inside any other ZWRoot the break is dropped and the paragraph
                                // is kept.
                                if (section is ZWSection) {
                                    val sec = section

                                    sec.createBreak(
                                        type = ZWBreakType.page
                                    )
                                    // The new paragraph receives the current style, and para is
                                    // switched to it so that later children and the final steps
                                    // land there.
                                    val newTempPara = sec.createParagraph()
                                    newTempPara.setStyle(para.getStyle())       // setting paragraph styling
                                    para = newTempPara
                                }
                            }
                            child.type == "column" -> {
                                if (section is ZWSection) {
                                    val sec = section
                                    sec.createBreak(
                                        type = ZWBreakType.column
                                    )
                                    val newTempPara = sec.createParagraph()
                                    newTempPara.setStyle(para.getStyle())       // setting paragraph styling
                                    para = newTempPara
                                }
                            }

                        }
                    }
                }
            }
            if (paraNode is MSRun) {

                // A fresh RunPropertyFiller is created for every run.
                val runFiller = RunPropertyFiller(docxToZDocConvObj)
                    runFiller.applyRunStyles(paraNode, para, section ,headerFooterFileName)
            } else if (paraNode is MSBookmarkStart) {
                val bookMarkStartId = paraNode.msId
                var createBookMarkId = bookMarkStartId
                val bookMarkName = paraNode.msName
                // Bookmarks whose name starts with "_GoBack", in any case, are skipped and never
                // recorded, so their end is skipped too.
                if (bookMarkName.startsWith("_GoBack", ignoreCase = true)) {
                    // not to convert
                } else if (bookMarkName.startsWith("_Toc")) {
                    // The "_Toc" check is case-sensitive; such bookmarks get a "toc_" prefix, so
                    // id 5 becomes "toc_5".
                    createBookMarkId = "toc_$bookMarkStartId"
                    if (bookMarkStartId != null) {
                        // The original id is stored with the name so the matching end, which
                        // arrives with only the id, can recover the name and the prefix; nothing
                        // is created when the id is null.
                        msBookmarkIds.put(bookMarkStartId, bookMarkName)
                        para.createBookmarkStart(id = createBookMarkId!!, name = bookMarkName)

                    }
                } else {
                    // to be converted
                    if (bookMarkStartId != null) {
                        msBookmarkIds.put(bookMarkStartId, bookMarkName)
                        para.createBookmarkStart(id = createBookMarkId!!, name = bookMarkName)

                    }
                }

            } else if (paraNode is MSBookmarkEnd) {

                var endBookMarkId = paraNode.msId
                // Only ends whose start was recorded earlier in msBookmarkIds produce a bookmark
                // end, so the start must be processed before its end.
                val endBookMarkName = msBookmarkIds.get(endBookMarkId)
                endBookMarkName?.let {
                    if (endBookMarkName.startsWith("_Toc")) {
                        endBookMarkId = "toc_$endBookMarkId"
                    }
                    para.createBookmarkEnd(id = endBookMarkId, name = endBookMarkName)
                }

            }

            else if (paraNode is MSCommentRangeStart) {
                // Word comment ids are mapped through commentIdMap; a start reads the id field and
                // an end reads msId, and ids with no mapping create no field.
                val commentSwId = zwDocument.commentIdMap.get(paraNode.id)

                commentSwId?.let {
                    para.createFieldStart(
                        ZWFieldType.comment,
                        commentSwId
                    )
                }
            } else if (paraNode is MSCommentRangeEnd) {

                val commentSwId = zwDocument.commentIdMap.get(paraNode.msId)
                commentSwId?.let {
                    para.createFieldEnd(ZWFieldType.comment, commentSwId)
                }
            } else if (paraNode is MSHyperLink) {
                docxToZDocConvObj.applyHyperLink(para, paraNode, section, headerFooterFileName)

            } else if (paraNode is MSIns) {
                // A new TrackChangesFiller is made for each tracked node, with the paragraph-mark
                // run properties as inherited formatting.
                val processTrackChanges = TrackChangesFiller(docxToZDocConvObj,headerFooterFileName, section)
                processTrackChanges.processMSIns(para, msRunProperty, paraNode)
            } else if (paraNode is MSSmartTag) {
                val smartTagRun = SmartTagPropertyFiller(docxToZDocConvObj)
                smartTagRun.applySmartag(paraNode, para, headerFooterFileName, section, msRunProperty)
            } else if (paraNode is MSDel) {
                val processTrackChanges = TrackChangesFiller(docxToZDocConvObj,headerFooterFileName,section)
                processTrackChanges.processMSDel(para, msRunProperty, paraNode)
            } else if (paraNode is MSMoveTo) {
                // A move destination is converted to an insertion and a move source, below, to a
                // deletion, so moves import as a plain insert and delete.
                val insObj = createMSInsFromMSMoveTo(paraNode)
                val processTrackChanges = TrackChangesFiller(docxToZDocConvObj,headerFooterFileName,section)
                processTrackChanges.processMSIns(para, msRunProperty, insObj)
            } else if (paraNode is MSMoveFrom) {
                val delObj = createMSDelFromMSMoveFrom(paraNode)
                val processTrackChanges = TrackChangesFiller(docxToZDocConvObj,headerFooterFileName,section)
                processTrackChanges.processMSDel(para, msRunProperty, delObj)
            } else if (paraNode is MSSdtPara) {
                val sdtContent = paraNode.msSdtContent
                sdtContent?.let { content ->
                    msParagraph.paraChildren = content.paraChildren?.toMutableList()
                    val child = msParagraph.getParaNode()
                    child.forEach { msParagraphElement ->
                        processMSParagraph(para, msParagraphElement,section,headerFooterFileName)
                    }
                }
            } else if (paraNode is MSFldSimple) {
                val field = FieldPropertyFiller(docxToZDocConvObj)
                field.applyFldSimple(paraNode, para, msRunProperty)
            } else if (paraNode is MSOMathPara) {
                // An oMathPara with no oMath adds nothing.
                paraNode.oMath?.let { oMath ->
                    val equationsFiller = EquationsFiller(docxToZDocConvObj)

                    equationsFiller.processEquations(oMath, para)
                }

            } else if (paraNode is MSOMath) {
                val equationsFiller = EquationsFiller(docxToZDocConvObj)
                equationsFiller.processEquations(paraNode, para)
            }
        }
        // Runs after the children, so a tracked insert or delete on the paragraph mark marks the
        // current paragraph, which is the last one created if a break occurred.
        msRunProperty?.let { rProp ->

            rProp.msIns?.let {
                para.getStyle().tc = docxToZDocConvObj.getInsAction(it)
            }

            rProp.msDel?.let {
                // Delete is applied after insert, so when both are present the delete action is
                // the one kept.
                para.getStyle().tc = docxToZDocConvObj.getDelAction(it)
            }
        }

        /*
        * dropCap: the paragraph run properties become the text style of the paragraph
        * */
        msParagraph.msParagraphProperty?.msFrameProperty?.dropCap?.let {
            // For a drop-cap frame the same run-property mapping as above is rebuilt from scratch
            // and assigned to the current paragraph's style, replacing the text style set earlier.
            msRunProperty?.let { rPr ->
                para.getStyle()?.let {
                    val runPr = RunPropertyFiller(docxToZDocConvObj)
                    val textStyle=ZWTextStyle()
                    try {
                        rPr.msItalics?.let { it ->

                            textStyle.setItalics(it.msValueCheck())

                        }


                        rPr.msBold?.let { it ->

                            textStyle.setBold(it.msValueCheck())

                        }


                        rPr.msUnderline?.let { msUnderline ->

                            textStyle.setUnderline(msUnderline.toZWUnderline())
                        }


                        rPr.msStrike?.let { it ->

                            textStyle.setStrikethrough(it.msValueCheck())

                        }


                        // Same font resolution as above: ASCII font first, then a major or minor
                        // theme font with its typeface as the variance.
                        rPr.msRFonts?.get(0)?.let {


                            var fontFamily: String? = null
                            var fontVariance: String? = null
                            if (it.msASCII != null) {
                                fontFamily = it.msASCII
                            } else if (it.msASCIITheme != null && runPr.docxToZdocObj.zwThemeFonts != null) {
                                val msTheme = runPr.docxToZdocObj.msTheme
                                if (it.msASCIITheme?.contains("major") == true) {
                                    fontFamily = runPr.docxToZdocObj.zwThemeFonts!!.first
                                    fontVariance = msTheme?.msThemeElement?.msFontScheme?.msMajorFont?.msLatin?.msTypeface
                                } else if (it.msASCIITheme?.contains("minor") == true) {
                                    fontFamily = runPr.docxToZdocObj.zwThemeFonts!!.second
                                    fontVariance = msTheme?.msThemeElement?.msFontScheme?.msMinorFont?.msLatin?.msTypeface
                                }

                            }
                            fontFamily = fontFamily?.substringAfter(",") ?: fontFamily
                            if (fontFamily != null){
                                val fontFamily = ConvertUtil.getAlternativeFont(fontFamily) // setting alternative fontFamily if its not present in zwDocument
                                if (fontFamily != null) {
                                    textStyle.setFontFamily(fontFamily)
                                }
                            }
                            val fontIndice = ConvertUtil.getFontVarience(fontVariance)
                            if(fontIndice!=null){
                                textStyle.fw_i = fontIndice
                            }
                        }


                        rPr.msVertAlign?.let {

                            if (it.msVal == "subscript") {
                                textStyle.setSubScript()
                            } else if (it.msVal == "superscript") {
                                textStyle.setSuperScript()
                            }
                        }


                        rPr.msColor?.let {

                            val color = MSColor(
                                it.msVal,
                                it.msThemeColor,
                                it.msThemeShade,
                                it.msThemeTint
                            ).toZWColor()
                            textStyle.setTextColor(color)
                        }


                        rPr.msSize?.let { msSize ->
                            var unit = msSize.msVal?.let { ConvertUtil.getUnit(it) }
                            // As above, a unitless size is in half-points, so "20" becomes 10.0.
                            val size = if (unit != null && unit.isEmpty()) msSize.msVal?.toDouble()?.times(0.5) else {
                                msSize.msVal?.let { ConvertUtil.anyToPoints(it) }
                            }

                            size?.let {
                                textStyle.setTextSize(it.toFloat())
                            }
                        }

                        rPr.msShd?.let {
                            val textHighlight: String? = convertMSShadeToZWColor(it)
                            textHighlight?.let {
                                textStyle.setBackgroundColor(it)
                            }
                        }

                        rPr.msHighlight?.let { msHighlight ->

                            msHighlight.msVal?.let {
                                textStyle.setBackgroundColor(it.msHighlightColorToZWColor())
                            }
                        }

                        rPr.msCaps?.let {
                            textStyle.setAllCaps(it.msValueCheck())
                        }



                        rPr.msSmallCaps?.let { it ->
                            textStyle.setSmallCaps(it.msValueCheck())
                        }

                        rPr.msSpacing?.let { it ->
                            val spacing = it.msVal?.let { ConvertUtil.anyToPoints(it) }
                            spacing?.let {
                                textStyle.setCharacterSpace("${it}pt")
                            }
                        }

                        rPr.msRStyle?.let {
                            val charStyle = it.msVal?.let { charStyle -> runPr.docxToZdocObj.getImportConstants().CHARSTYLEIDs[charStyle] }
                            charStyle?.let {
                                textStyle.setCharStyle(it)
                            }
                        }

                        rPr.msLang?.let {
                            it.msVal?.let { spellLang ->
                                runPr.docxToZdocObj.spellCheck = spellLang
                            }
                        }
                    } catch (ex: Exception) {
                        runPr.docxToZdocObj.conversionLogger
                            .printError("RUN: Exception while processing run property", ex)
                        runPr.docxToZdocObj.conversionLogger.printError(rPr.toString())
                    }

                    // Overwrites the text style assigned from the same properties before the
                    // children were processed.
                    it.ts = textStyle
                }
            }
        }
    }





    /**
     * Applies the paragraph properties to a paragraph style.
     *
     * @param msParagraphProperty -> the paragraph properties to apply
     * @param msParaStyle         -> the paragraph style used to look up list information
     * @param styleInfo           -> the style information used for a default paragraph style
     * @param paraStyle           -> the style the properties are applied to
     *
     * @return the resulting paragraph style
     */
    internal inline fun <reified T : PStyle> processStylesParagraphProps(msParagraphProperty: MSParagraphProperty, msParaStyle: MSStyle? = null, styleInfo: Info = Info(), paraStyle: PStyle = when(T::class){
        // The default style is chosen from the reified T; a list style starts with
        // ZWListStyleData(1, 0), and any other type gets a default style built from styleInfo.
        ZWParaStyle::class -> ZWParaStyle()
        ZWStyleInsideParaStyle::class -> ZWStyleInsideParaStyle()
        ZWListParaStyle::class -> ZWListParaStyle(ZWListStyleData(1, 0))
        else -> ZWDefaultParaStyle(info = styleInfo)
    }): T {
        if(paraStyle !is ZWListParaStyle)
            docxToZDocConvObj.getListInfoFromParaStyles(msParaStyle, msParagraphProperty, ZWArrayList())

        // Held in a var because numbering may replace the style with a list style.
        var pStyle: PStyle = paraStyle
        try {

            msParagraphProperty.msCnfStyle?.let {
                pStyle.ps_cnfStyl = ""
            }
            msParagraphProperty.msNumPr?.let { numPr ->
                val iLevel = numPr.ilvl.msVal
                val numId = numPr.numId?.msVal
                // Numbering is applied only when both values are present and the numbering part
                // defines the level.
                if (numId != null && iLevel != null && docxToZDocConvObj.msNumbering?.getMSLvl(numId, iLevel) != null) {
                    pStyle = setNumberingProperty(msParagraphProperty.msNumPr!!, pStyle)
                }
            }

            msParagraphProperty.msFrameProperty?.xAlign?.let {
                // The frame alignment applies only when an alignment already exists, and jc,
                // applied next, overrides it.
                if (pStyle.al != null)
                    pStyle.paragraphAlignment = it.msParaAlignToZWParaAlign()
            }
            msParagraphProperty.msJc?.msVal?.let {
                pStyle.paragraphAlignment = it.msParaAlignToZWParaAlign()
            }
            msParagraphProperty.msPBdr?.let { msBorders ->
                with(docxToZDocConvObj) {
                    msBorders.toZWBorder()?.let {
                        pStyle.setBorder(it)
                    }
                }
            }
            msParagraphProperty.msShd?.let { msShd ->
                convertMSShadeToZWColor(msShd)?.let {
                    pStyle.setBackgroundColor(it)
                }
            }
            msParagraphProperty.msSpacing?.let {
                setParaSpacing(it, pStyle)
            }
            msParagraphProperty.msContextualSpacing?.let {
                pStyle.isContextualSpacing = it.msValueCheck()
            }
            msParagraphProperty.msKeepLines?.let {
                pStyle.isKeepLinesTogether(it.msValueCheck())
            }
            msParagraphProperty.msKeepNext?.let {
                pStyle.isKeepWithNext(it.msValueCheck())
            }
            msParagraphProperty.msPageBreakBefore?.let {
                pStyle.isPageBreakBefore(it.msValueCheck())
            }
            msParagraphProperty.msWidowControl?.let {
                pStyle.isWindowOrphan(it.msValueCheck())
            }
            msParagraphProperty.msInd?.let { msInd ->
                msInd.msRight?.let {
                    pStyle.setRightMargin(ConvertUtil.anyToInches(it))
                }
                msInd.msFirstLine?.let {
                    setFirstLineIndent(it, pStyle)
                }
                msInd.msHanging?.let {
                    val hangingIndent = ConvertUtil.removeUnit(ConvertUtil.anyToInches(it))
                    // without any left indent the hanging indent becomes a negative text indent
                    if (msInd.msLeft == null && pStyle.ml == null && pStyle.pl == null) {
                        // Same rule as for paragraphs: a 0.25in hanging with no left values gives
                        // a text indent of "-0.25in".
                        pStyle.setTextIndent((-1 * abs(hangingIndent)).toString() + "in")
                    } else {
                        setHangingIndent(abs(hangingIndent), pStyle)
                    }
                }
                // Left comes last because setLeftMargin subtracts the padding left by the
                // first-line and hanging steps.
                if (msInd.msLeft != null) {
                    setLeftMargin(msInd, pStyle)
                }
            }

            msParagraphProperty.msTextAlignment?.msVal?.let {
                pStyle.ts_al = it
            }
            msParagraphProperty.suppressAutoHyphens?.let {
                pStyle.supressAutoHyphens = it.msValueCheck()
            }

            msParagraphProperty.msTabs?.msTab?.let {
                // Tab ids come from the position in the list, and a "clear" entry drops only the
                // stops collected before it.
                for ((index, paraTabPoint) in it.withIndex()) {

                    if (paraTabPoint.msVal != "clear") {
                        paraTabPoint.toZWTabPoints(ConvertUtil.formatOutputWithPadding(index.toString()))?.let {
                            pStyle.addTabs(it)
                        }
                    } else {
                        // a "clear" tab drops the tab stops collected so far
                        pStyle.tps = ZWArrayList()
                    }
                }
            }

            msParagraphProperty.msBidi?.let {
                val direction = if (it.msValueCheck()) ZWDirection.rtl else ZWDirection.ltr
                pStyle.setDirection(direction)
            }

            msParagraphProperty.msOutlineLvl?.msVal?.let {
                pStyle.setOutline(it.toInt())
            }


            msParagraphProperty.msPStyle?.msVal?.let {
                // The "h" prefix is removed from the mapped id before it is parsed, so "h2" stores
                // 2.
                docxToZDocConvObj.getImportConstants().PARASTYLEIDs[it]?.let { paraId ->
                    pStyle.setStyleId(paraId.removePrefix("h").toInt())
                }
            }
        }
        catch(e: Exception) {
            conversionLogger.printError("PARAGRAPH Exception while processing paraProps: ", e)
        }
        // Because T is reified this cast is checked, so a style replaced by numbering must be a T
        // or a ClassCastException reaches the caller.
        return pStyle as T
    }



    /**
     * Helper responsible for setting different property for Paragraph.
     */

    internal inline fun <reified T : PStyle> processParagraphProps(msParagraphProperty: MSParagraphProperty?, info: Info = Info(), pStyle: T = when (T::class) {
        // Default style chosen from T, cast to T so it can be used as the parameter default.
        ZWParaStyle::class -> ZWParaStyle() as T
        ZWStyleInsideParaStyle::class -> ZWStyleInsideParaStyle() as T
        ZWListParaStyle::class -> ZWListParaStyle(ZWListStyleData(1, 0)) as T
        else -> ZWDefaultParaStyle(info = info) as T
    }): T {
        // Numbering may swap the style for another object, so the result is tracked separately
        // from the pStyle argument.
        var localPStyle: PStyle = pStyle
        try {
            // A null property set returns the incoming style unchanged.
            if (msParagraphProperty != null) {
                msParagraphProperty.msCnfStyle?.let {
                    localPStyle.ps_cnfStyl = ""
                }
                msParagraphProperty.msNumPr?.let {
                    val iLevel = it.ilvl.msVal
                    val numID = it.numId?.msVal
                    if (numID != null && iLevel != null) {
                        if (docxToZDocConvObj.msNumbering?.getMSLvl(numID, iLevel) != null)
                            // setNumberingProperty converts a ZWDefaultParaStyle in place and
                            // returns a new ZWListParaStyle for any other type.
                            localPStyle = setNumberingProperty(msParagraphProperty.msNumPr!!, zwParaStyle = localPStyle)
                    }
                }
                msParagraphProperty.msFrameProperty?.let {
                    it.xAlign?.let {
                        if (localPStyle.al != null)
                            localPStyle.paragraphAlignment = it.msParaAlignToZWParaAlign()
                    }
                }
                msParagraphProperty.msJc?.let {
                    it.msVal?.let {
                        localPStyle.paragraphAlignment = it.msParaAlignToZWParaAlign()
                    }
                }
                msParagraphProperty.msPBdr?.let {
                    with(docxToZDocConvObj) {
                        val borderProperty : ZWBorders? = it.toZWBorder()
                        if(borderProperty != null) {
                            localPStyle.setBorder(borderProperty)
                        }
                    }
                }
                msParagraphProperty.msShd?.let {
                    val bgc = convertMSShadeToZWColor(msShd = it)
                    if (bgc != null) {
                        localPStyle.setBackgroundColor(bgc)
                    }
                }
                msParagraphProperty.msSpacing?.let {
                    setParaSpacing(msSpacing = it, pStyle = localPStyle)
                }
                msParagraphProperty.msContextualSpacing?.let {
                    localPStyle.isContextualSpacing = it.msValueCheck()
                }
                msParagraphProperty.msKeepLines?.let {
                    localPStyle.isKeepLinesTogether(it.msValueCheck())
                }
                msParagraphProperty.msKeepNext?.let {
                    localPStyle.isKeepWithNext(it.msValueCheck())
                }
                msParagraphProperty.msPageBreakBefore?.let {
                    localPStyle.isPageBreakBefore(it.msValueCheck())
                }
                msParagraphProperty.msWidowControl?.let {
                    localPStyle.isWindowOrphan(it.msValueCheck())
                }
                msParagraphProperty.msInd?.let { msInd ->
                    msInd.msRight?.let {
                        localPStyle.setRightMargin(ConvertUtil.anyToInches(fixed = it))
                    }
                    msInd.msFirstLine?.let {
                        setFirstLineIndent(msFirstLine = it, pStyle = localPStyle)
                    }
                    msInd.msHanging?.let {
                        val hangingIndent = ConvertUtil.removeUnit(ConvertUtil.anyToInches(fixed = it))
                        // A hanging indent with no left value anywhere becomes only a negative
                        // text indent.
                        if (msInd.msLeft == null && localPStyle.ml == null && localPStyle.pl == null) {
                            localPStyle.setTextIndent(((-1) * kotlin.math.abs(hangingIndent)).toString() + "in")
                        } else {
                            setHangingIndent(hangingIndent = kotlin.math.abs(hangingIndent), paraStyle = localPStyle)
                        }
                    }
                    msInd.msLeft?.let {
                        setLeftMargin(msInd = msInd, pStyle = localPStyle)
                    }
                }
                msParagraphProperty.msTextAlignment?.let {
                    it.msVal?.let {
                        localPStyle.ts_al = it
                    }
                }
                msParagraphProperty.suppressAutoHyphens?.let {
                    localPStyle.supressAutoHyphens = it.msValueCheck()
                }
                msParagraphProperty.msTabs?.let { msTabs ->
                    msTabs.msTab?.forEachIndexed { index, msTab ->
                        if (msTab.msVal != "clear") {
                            val id = ConvertUtil.formatOutputWithPadding(index.toString())
                            msTab.toZWTabPoints(id = id)?.let { tab ->
                                localPStyle.addTabs(tab)
                            }
                        } else {
                            // A "clear" entry empties the tab list gathered so far; later entries
                            // are still added.
                            localPStyle.tps = ZWArrayList()
                        }
                    }
                }
                msParagraphProperty.msBidi?.let {
                    val direction = if (it.msValueCheck()) ZWDirection.rtl else ZWDirection.ltr
                    localPStyle.setDirection(direction)
                }
                msParagraphProperty.msOutlineLvl?.let {
                    it.msVal?.let {
                        localPStyle.setOutline(it.toInt())
                    }
                }
                msParagraphProperty.msPStyle?.msVal?.let {
                    val sid = docxToZDocConvObj.getImportConstants().PARASTYLEIDs[it]
                    if (sid != null) {
                        localPStyle.setStyleId(sid.removePrefix("h").toInt())
                    }
                }
            }
        } catch (e: Exception) {
            conversionLogger.printError("PARAGRAPH Exception while processing paraProps: ", e)
        }
        // This checked cast throws when numbering produced a style that is not a T; it is outside
        // the try, so the exception is not logged here.
        return localPStyle as T
    }

    /**
     * Set paragraph styles based on MSParagraphProperty.MSPStyle, and listPara styles based on MSParagraphProperty.MSNumPr, if any.
     */
    fun setParaStyle(currentPara: ZWParagraph, msParagraph: MSParagraph) {
        // Requires msParagraphProperty to be present; processMSParagraph calls this only when a
        // pStyle is set.
        val paraProp = msParagraph.msParagraphProperty!!
        val prevStyleMSPStyle = paraProp.msPStyle        // <w:pStyle w:val="ListParagraph"/>
        // This (paraMsStyle) is the MsStyle object referenced by the paragraph's <w:pStyle>.
        val paraMsStyle = prevStyleMSPStyle?.msVal?.let {
            // The Word style object named by the paragraph's pStyle, or null when there is no
            // pStyle or the styles part lacks that id.
            docxToZDocConvObj.msStyles?.getStyle(styleId = it)
        }
        val prevStyleMSId = paraMsStyle
        val msPPrPStyleMSId = prevStyleMSPStyle
        // Writer-side id for the same style; null when there is no pStyle or the style id is not
        // mapped.
        val writerStyleId = this.docxToZDocConvObj.getImportConstants().PARASTYLEIDs[msPPrPStyleMSId?.msVal]
        // Writer style already built for that id; its list data and margins are copied onto the
        // paragraph below.
        val zwParagraphStyle: ZWDefaultParaStyle? = zwDocument.style.styles.para[writerStyleId]
        try {
            /** Check all the parent styles of the given paragraph if it has numbering properties.*/
            if (paraProp.msNumPr == null) {
                prevStyleMSId?.let {
                    var currentStyle: MSStyle? = it
                    val stylesObj = docxToZDocConvObj.msStyles
                    // Records each based-on id visited, so a cycle in the basedOn chain ends the
                    // walk instead of looping.
                    val visitedStyleIds = mutableSetOf<String>()
                    /**While currentStyle has no numPr in its paragraphProperty and has a basedOn style*/
                    while (currentStyle?.msParagraphProperty?.msNumPr == null && currentStyle?.msBasedOn?.msVal != null) {
                        val basedOnId = currentStyle!!.msBasedOn!!.msVal!!
                        if (!visitedStyleIds.add(basedOnId))
                            break
                        val basedOnStyle = stylesObj?.getStyle(basedOnId)
                        /**If basedONStyle has numbering then add numbering to current paragraph and break the while loop*/
                        if (basedOnStyle?.msParagraphProperty?.msNumPr != null) {
                            // The based-on style's MSNumPr object itself is assigned to the
                            // paragraph properties, so later reads treat it as direct numbering.
                            paraProp.msNumPr = basedOnStyle.msParagraphProperty!!.msNumPr
                            break
                        }
                        currentStyle = basedOnStyle
                    }
                }
            }
            // An empty paragraph carrying a section break drops its numbering unless numId is "0".
            if (paraProp.msSectPR != null && msParagraph.paraChildren?.isEmpty() == true && paraProp.msNumPr?.numId?.msVal != "0")
                paraProp.msNumPr = null
            else
                if (zwParagraphStyle?.ls_data != null && paraProp.msNumPr == null)
                    currentPara.style = ZWListParaStyle(zwParagraphStyle.ls_data!!)
            // Margin, padding and text indent from the writer style are copied onto the possibly
            // new paragraph style, so the indent steps that follow work from the style's values.
            zwParagraphStyle?.ml?.let {
                currentPara.style.ml = it
            }
            zwParagraphStyle?.pl?.let {
                currentPara.style.pl = it
            }
            zwParagraphStyle?.ti?.let {
                currentPara.style.ti = it
            }
            docxToZDocConvObj.msStyles?.let { stylesObj ->
                msPPrPStyleMSId?.msVal?.let {
                    // Caps and contextual spacing are resolved through the style chain, each with
                    // a fresh visited set.
                    if (stylesObj.isStyleCaps(it, mutableSetOf()))
                        currentPara.setCaps(true)
                    // Only when the paragraph does not set contextual spacing itself, an MSValue
                    // marker is added so that processMSParagraph sees contextual spacing as coming
                    // from the style.
                    if (paraProp.msContextualSpacing == null && stylesObj.isContextualSpace(it, mutableSetOf()))
                        msParagraph.msParagraphProperty?.let {
                            it.msContextualSpacing = MSValue()
                        }
                }
            }
        } catch (e: Exception) {
            conversionLogger.printError("PARAGRAPH Exception while processing paraStyle for paragraph:", e)
        }
    }


    /**
     * Returns the given style when numId is missing or the numbering part has no such level. A
     * ZWDefaultParaStyle is converted in place and returned; any other style is replaced by a new
     * ZWListParaStyle, and its other settings are not carried over.
     */
    fun setNumberingProperty(msNumPr: MSNumPr, zwParaStyle: PStyle): PStyle {
    val id = msNumPr.numId?.msVal ?: return zwParaStyle
    // Requires ilvl to have a value; the callers check this before calling.
    val iLevel = msNumPr.ilvl.msVal!!
    val msNumbering: MSNumbering? = docxToZDocConvObj.msNumbering
    val msLvl: MSLvl? = msNumbering?.getMSLvl(id, iLevel)
    return if (msLvl == null) zwParaStyle
    else {
        val listParaStyle = ZWListParaStyle(msNumPr.toZWListStyleData())
        if (zwParaStyle is ZWDefaultParaStyle) {
            (zwParaStyle).toListParagraphStyle(msNumPr.toZWListStyleData())
            zwParaStyle
        } else {
            listParaStyle
        }
    }
}

/**
 * Zeros the space after when the next body node is a paragraph with the same style, and zeros the
 * space before when the previous paragraph also has an equal pStyle and isSameParaStyle agrees.
 * Exceptions are printed, not rethrown.
 */
fun setContextualSpacing(msParagraph: MSParagraph, currentPara: ZWParagraph) {
    try {
        val paraProp: MSParagraphProperty? = msParagraph.msParagraphProperty
        val nextBodyChildNode: MSBodyChildNode? = msParagraph.getNext()
        val prevBodyChildNode: MSBodyChildNode? = msParagraph.getPrevious()
        if (nextBodyChildNode != null && nextBodyChildNode is MSParagraph) {
            if (isSameParaStyle(msParagraph, nextBodyChildNode)) {
                currentPara.style.setSpaceAfterParagraph("0pt")
            }
        }
        if (prevBodyChildNode != null && prevBodyChildNode is MSParagraph) {
            val i =
                paraProp?.msPStyle != null && paraProp.msPStyle == prevBodyChildNode.msParagraphProperty?.msPStyle
            if (i && isSameParaStyle(msParagraph, prevBodyChildNode)) {
                currentPara.style.setSpaceBeforeParagraph("0pt")
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun setParaSpacing(msSpacing: MSSpacing, pStyle: PStyle) {
    val msLine = msSpacing.msLine
    if (msLine != null) {
        // With rule atLeast or exact the line value is a size converted from twips to points; any
        // other rule, including none, is converted to a line multiple.
        var lineSpace =
            if (msSpacing.msLineRule == "atLeast" || msSpacing.msLineRule == "exact") ConvertUtil.twipToPoint(
                msLine
            )
            else ConvertUtil.twipToLineSpace(msLine)
        // Values below 1, whether points or a multiple, are raised to 1.0, so 0.5 becomes 1.0.
        if (lineSpace < 1) {
            lineSpace = 1.0
        }
        pStyle.setLineSpace(lineSpace.toFloat())
    }
    val msAfter = msSpacing.msAfter
    if (msAfter != null) {
        pStyle.setSpaceAfterParagraph("${ConvertUtil.twipToPoint(msAfter)}pt")
        // The auto-spacing flag is only looked at when an explicit after value exists; the same
        // holds for before below.
        val msAfterAutoSpacing = msSpacing.msAfterAutoSpacing
        if (msAfterAutoSpacing != null) {
            // Compared with true, so a null result from msBooleanCheck leaves auto spacing off.
            if (msAfterAutoSpacing.msBooleanCheck() == true) {
                pStyle.isAutoSpaceAfter(true)
            }
        }
    }
    val msBefore = msSpacing.msBefore
    if (msBefore != null) {
        pStyle.setSpaceBeforeParagraph("${ConvertUtil.twipToPoint(msBefore)}pt")
        val msBeforeAutoSpacing = msSpacing.msBeforeAutoSpacing
        if (msBeforeAutoSpacing != null) {
            if (msBeforeAutoSpacing.msBooleanCheck() == true) {
                pStyle.isAutoSpaceBefore(true)
            }
        }
    }
    // The line rule is also stored on its own, whether or not a line value was present.
    val msLineRule = msSpacing.msLineRule
    if (msLineRule != null) {
        pStyle.setZWLineRule(msLineRule.msLineRuleToZWLineRule())
    }
}

/**
 * Moves the hanging amount into padding with a matching negative text indent, keeping the text
 * start where margin plus padding had it. With ml 1.0in, pl 0.5in and a 0.25 hanging, ml becomes
 * 1.5, pl 0.25, ti -0.25, and ml ends at 1.25in. Errors are printed.
 */
fun setHangingIndent(hangingIndent: Double, paraStyle: PStyle) {
    try {
      if (paraStyle.ml != null && paraStyle.pl != null) {
        // When both are set, the old padding is folded into the margin first, so it is not lost
        // when pl is overwritten.
        var actualMarginLeft = ConvertUtil.removeUnit(paraStyle.ml!!) + ConvertUtil.removeUnit(paraStyle.pl!!)
        paraStyle.ml = "${actualMarginLeft}in"
      }
        paraStyle.pl = "${hangingIndent}in"
        paraStyle.ti = "${-1 * hangingIndent}in"
        // The hanging amount is taken back out of the margin; a null margin stays null.
        paraStyle.ml?.let { marginLeft ->
            paraStyle.pl?.let { paddingLeft ->
                paraStyle.ml = "${ConvertUtil.removeUnit(marginLeft) - ConvertUtil.removeUnit(paddingLeft)}in"
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * A negative first line is treated as a hanging indent. Otherwise existing padding is folded into
 * the margin, or a list paragraph takes its margin from its list level. The last two steps run in
 * every branch, so after a negative value the padding set by setHangingIndent is reset to 0in
 * while ti keeps the same negative amount.
 */
fun setFirstLineIndent(msFirstLine: String, pStyle: PStyle) {
    val firstLineIndent = ConvertUtil.removeUnit(ConvertUtil.anyToInches(msFirstLine))
    if (firstLineIndent < 0) {
        setHangingIndent(abs(firstLineIndent), pStyle)
    } else if (pStyle.pl != null) {
            // With ml 1.0in, pl 0.25in and a 0.5in first line, ml becomes 1.25in, pl 0in and ti
            // 0.5in; when ml is null only the padding is cleared.
            var paddingLeft = ConvertUtil.removeUnit(pStyle.pl!!)
            pStyle.ml?.let { marginLeft ->
                pStyle.ml = "${paddingLeft + ConvertUtil.removeUnit(marginLeft)}in"
            }
    } else if (pStyle is ZWListParaStyle) {
                val id = pStyle.ls_data.id.toString()
                val level = pStyle.ls_data.listLevel
                val listFormat = zwDocument.style.listFormat
                var leftFromLevel: Double? = null
                val listNums = listFormat.nums[id]
                val listAbstractNums =
                    listNums?.let { listFormat.abstractNums[listNums.abstractNumId] }
                // The level is looked up in the list's abstract numbering under LIST.LEVEL
                // followed by the level number.
                val listLevel = listAbstractNums?.get(LIST.LEVEL + level)
                // Left offset of the list level: its margin plus its padding
                leftFromLevel = listLevel?.paraFormat?.let { paraFormat ->
                    (paraFormat.ml?.let { ConvertUtil.removeUnit(it) } ?: 0.0) + (paraFormat.pl?.let { ConvertUtil.removeUnit(it) }
                        ?: 0.0)
                }
                // A missing level, or one whose offset is zero or less, leaves the margin
                // unchanged.
                if (leftFromLevel != null && leftFromLevel > 0) {
                    pStyle.ml = "${leftFromLevel}in"
                }
    }
    pStyle.setLeftPadding("0in")
    pStyle.setTextIndent("${firstLineIndent}in")
}

/**
 * Turns Word's left indent into a margin so that margin plus the existing padding equals that
 * indent. With pl 0.25in from a hanging indent and left 1.0in, ml becomes 0.75in. Callers call
 * this only when msLeft is set, because otherwise the margin string is built from null.
 */
fun setLeftMargin(msInd: MSInd, pStyle: PStyle) {
    var leftMargin = msInd.msLeft?.let { ConvertUtil.removeUnit(ConvertUtil.anyToInches(it)) }
    pStyle.pl?.let {
        leftMargin = leftMargin?.minus(ConvertUtil.removeUnit(it))
    } ?: run {
        val msFirstLine = msInd.msFirstLine
        if (msFirstLine != null && msFirstLine.toDouble() < 0) {
            leftMargin = leftMargin?.minus(ConvertUtil.removeUnit(ConvertUtil.anyToInches(msFirstLine)))
        } else {
            // For a list paragraph with no padding and no negative first line, the list level's
            // padding is subtracted instead, or 0.0 when the level or its padding is missing.
            if (pStyle is ZWListParaStyle) {
                var listLevelFormat: ZWDefaultParaStyle?
                val id = pStyle.ls_data.id.toString()
                val level = pStyle.ls_data.listLevel
                val listFormat = zwDocument.style.listFormat
                val listNums = listFormat.nums[id]
                val listAbstractNums =
                    listNums?.let { listFormat.abstractNums[listNums.abstractNumId] }
                val listLevel = listAbstractNums?.get(LIST.LEVEL + level)
                listLevelFormat = listLevel?.paraFormat
                leftMargin = leftMargin?.minus(listLevelFormat?.pl?.let { ConvertUtil.removeUnit(it) } ?: 0.0)
            }
        }
    }
    pStyle.ml = "${leftMargin}in"
}


/**
 * Returns null when the position is missing or does not convert, when the alignment value is
 * missing, or when the alignment has no writer mapping; otherwise it builds a tab stop from the
 * id, the position in inches, the alignment value and the mapped leader value.
 */
fun MSTab.toZWTabPoints(id: String): ZWTabPoints? {
    return msPos?.let { pos ->
        ConvertUtil.anyToInches(pos)?.let {
            val alignValue = msVal
            if (alignValue == null) null
            else {
                val type: ZWAlignmentType? = alignValue.msParaAlignToZWParaAlign()
                if (type == null) null
                else ZWTabPoints(id, it, type.value, msLeader.msLeaderToZWLeader().value)
            }
        }
    }
}



/**
 * Passes the frame properties to the drop-cap filler for the given shape, and does nothing when
 * there is no frame.
 */
fun processDropCap(msFrameProperty: MSFrameProperty?, dropCapShape: ZWShape, dropCapObj: DropCapPropertyFiller) {
    msFrameProperty?.let {
        dropCapObj.processDropCapProps(it, dropCapShape)
    }
}
}
