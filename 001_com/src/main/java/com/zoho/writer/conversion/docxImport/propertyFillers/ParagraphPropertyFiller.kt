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
import com.zoho.writer.conversion.utils.MSColor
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

/*
 * Converts an MS Word paragraph into its ZW paragraph: paragraph properties,
 * paragraph run properties, and the paragraph's child nodes.
 */
class ParagraphPropertyFiller(docxToZDocConvObj: DocxToZdocConversion) {

    val docxToZDocConvObj = docxToZDocConvObj
    val zwDocument: ZWDocument = docxToZDocConvObj.getZWDocument()
    val conversionLogger=docxToZDocConvObj.getConversionLogger()

    /**
     * Converts one MS paragraph into para. It fills paragraph properties and the paragraph mark's
     * text style, then each child node in order. Page and column breaks may create further
     * paragraphs in the section.
     */
    suspend fun processMSParagraph(para: ZWParagraph,  msParagraph: MSParagraph,  section: ZWRoot,  headerFooterFileName: String) {

        // Reassigned when a page or column break starts a new paragraph, so every later child of
        // this MS paragraph goes into the newest ZW paragraph.
        var para = para

        val msRunProperty = msParagraph.msParagraphProperty?.msRunProperty

        msParagraph.msParagraphProperty?.let { paraProp ->

            paraProp.msPStyle?.let {
                setParaStyle(para, msParagraph)
            }

            paraProp.msContextualSpacing?.let {
                setContextualSpacing(msParagraph, para)
            }

            // Read after setParaStyle, so direct paragraph properties below are applied on top of
            // whatever the named style set. The cast requires the style to be a PStyle.
            var zwParaStyle = para.getStyle() as PStyle
            val textStyle = Info()
            // An exception stops the remaining paragraph properties. Whatever was set on
            // zwParaStyle before it is still stored below.
            try {

                paraProp.msCnfStyle?.let {
                    zwParaStyle.setPs_cnfStyl("")
                }

                paraProp.msNumPr?.let {   numPr ->
                    val iLevel = numPr.ilvl.msVal
                    val numid = numPr.numId?.msVal
                    if (numid != null && iLevel != null) {
                        val numbering = docxToZDocConvObj.getMsNumbering()
                        val msLvl = numbering?.getMSLvl(numid, iLevel)
                        if (msLvl != null)
                            // Numbering is applied only when the numbering part defines this numId
                            // and level pair. A missing numbering part skips it.
                            zwParaStyle = setNumberingProperty(paraProp.msNumPr!!, zwParaStyle)
                    }
                }

                paraProp.msFrameProperty?.let {   frameProperty ->
                    frameProperty.xAlign?.let {
                        // xAlign only replaces an alignment that is already present. A w:jc below
                        // is applied later, so it wins over the frame.
                        if(zwParaStyle.getAl()!=null){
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
                    val color: String? = shd.convertMSShadeToZWColor()

                    color?.let {
                        zwParaStyle.setBackgroundColor(it)
                    }
                }

                paraProp.msSpacing?.let { msSpacing ->
                    setParaSpacing(msSpacing, zwParaStyle)
                }

                paraProp.msContextualSpacing?.let {
                    zwParaStyle.setContextualSpacing(it.msValueCheck())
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
                    zwParaStyle.isWindowOrphan(it.msValueCheck())
                }

                paraProp.msInd?.let { ind ->

                    ind.msRight?.let { right ->
                        zwParaStyle.setRightMargin(ConvertUtil.anyToInches(right))
                    }

                    ind.msFirstLine?.let {
                        setFirstLineIndent(it, zwParaStyle)
                    }

                    ind.msHanging?.let { hanging ->

                        val hangingIndent = ConvertUtil.removeUnit(ConvertUtil.anyToInches(hanging))
                        // With no left indent from any source, the hanging amount becomes a
                        // negative first-line indent. For example, a hanging of 0.5in gives
                        // "-0.5in". Otherwise the positive amount goes to setHangingIndent. This
                        // checks the MS left value because the left margin is only set further
                        // down.
                        if (ind.msLeft == null && zwParaStyle.getMl() == null && zwParaStyle.getPl() == null) {    // avoiding orientation conflict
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
                        zwParaStyle.setTs_al(it)
                    }
                }

                paraProp.suppressAutoHyphens?.let {
                    zwParaStyle.setSupressAutoHyphens(it.msValueCheck())
                }

                paraProp.msTabs?.let {

                    it.msTab?.let {
                        it.forEachIndexed { index, msTab ->

                            if (msTab.msVal == "clear") {
                                val tps = ZWArrayList<ZWTabPoints>()
                                zwParaStyle.setTps(tps)
                                return@forEachIndexed
                            }

                            val tabPt = msTab.toZWTabPoints(ConvertUtil.formatOutputWithPadding(index.toString()))

                            tabPt?.let {
                                zwParaStyle.addTabs(it)
                            }
                        }
                    }
                }

                paraProp.msBidi?.let {
                    // An on-value gives right-to-left. Any other value, including an explicit off,
                    // gives left-to-right.
                    var direction = if (it.msValueCheck()) ZWDirection.rtl else ZWDirection.ltr
                    zwParaStyle.setDirection(direction)
                }

                paraProp.msOutlineLvl?.let {
                    it.msVal?.let {
                        // A non-numeric outline level throws here and skips every later property
                        // in this block.
                        zwParaStyle.setOutline(it.toInt())
                    }
                }

                paraProp.msPStyle?.let { msVal ->

                    msVal.msVal?.let { paraStyle ->

                        val styleId = docxToZDocConvObj.getImportConstants().getPARASTYLEIDs().get(paraStyle)
                        // Mapped ids carry an "h" prefix, so "h1" gives style id 1. A non-numeric
                        // remainder throws and lands in the catch.
                        styleId?.let { styleId ->
                            zwParaStyle.setStyleId(styleId.removePrefix("h").toInt())
                        }
                    }
                }
            }catch (ex:Exception){
                conversionLogger.printError("PARAGRAPH Exception while processing paraProps: ",ex)
            }
            para.setStyle(zwParaStyle)

            // The paragraph mark's run properties become the paragraph's text style. The steps
            // below mirror RunPropertyFiller's run handling.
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


                        // Only the first rFonts entry is used. An explicit ASCII font wins over a
                        // theme font. A "major" theme takes the first theme font and a "minor"
                        // theme takes the second, with the theme typeface used for the
                        // weight/italic lookup.
                        rPr.msRFonts?.get(0)?.let {
                            var fontFamily: String? = null
                            var fontVariance: String? = null
                            if (it.msASCII != null) {
                                fontFamily = it.msASCII
                            } else if (it.msASCIITheme != null && runPr.getDocxToZdocObj().getZwThemeFonts() != null) {
                                val msTheme = runPr.getDocxToZdocObj().getMsTheme()
                                if (it.msASCIITheme?.contains("major") == true) {
                                    fontFamily = runPr.getDocxToZdocObj().getZwThemeFonts()!!.first
                                    fontVariance = msTheme?.getMsThemeElement()?.msFontScheme?.msMajorFont?.msLatin?.msTypeface
                                } else if (it.msASCIITheme?.contains("minor") == true) {
                                    fontFamily = runPr.getDocxToZdocObj().getZwThemeFonts()!!.second
                                    fontVariance = msTheme?.getMsThemeElement()?.msFontScheme?.msMinorFont?.msLatin?.msTypeface
                                }

                            }
                            // Keeps the part after the first comma, e.g. "A,B" gives "B". A name
                            // without a comma is kept whole.
                            fontFamily = fontFamily?.substringAfter(",") ?: fontFamily
                            if (fontFamily != null){
                                val fontFamily = ConvertUtil.getAlternativeFont(fontFamily) // setting alternative fontFamily if its not present in zwDocument
                                if (fontFamily != null) {
                                    textStyle.setFontFamily(fontFamily)
                                }
                            }
                            val fontIndice = ConvertUtil.getFontVarience(fontVariance)
                            if(fontIndice!=null){
                                textStyle.setFw_i(fontIndice)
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
                            // A size without a unit is in half-points, so 24 gives 12.0pt. A value
                            // with a unit is converted to points instead.
                            val size = if (unit != null && unit.isEmpty()) msSize.msVal?.toDouble()?.times(0.5) else {
                                msSize.msVal?.let { ConvertUtil.anyToPoints(it) }
                            }

                            size?.let {
                                textStyle.setTextSize(it.toFloat())
                            }
                        }

                        rPr.msShd?.let {
                            val textHighlight: String? = it.convertMSShadeToZWColor()
                            textHighlight?.let {
                                textStyle.setBackgroundColor(it)
                            }
                        }

                        rPr.msHighlight?.let { msHighlight ->

                            msHighlight.msVal?.let {
                                // Applied after shading, so a highlight overrides a shading colour
                                // on the same run properties.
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
                                // The converted spacing is stored as a point string, e.g. 2.0
                                // gives "2.0pt".
                                textStyle.setCharacterSpace("${it}pt")
                            }
                        }

                        rPr.msRStyle?.let {

                            val charStyle = it.msVal?.let { charStyle -> runPr.getDocxToZdocObj().getImportConstants().getCHARSTYLEIDs()[charStyle] }
                            charStyle?.let {
                                textStyle.setCharStyle(it)
                            }
                        }

                        rPr.msLang?.let {

                            it.msVal?.let { spellLang ->

                                runPr.getDocxToZdocObj().setSpellCheck(spellLang)
                            }
                        }
                    } catch (ex: Exception) {
                        // The text style is still stored after an exception, holding whatever was
                        // set before the failure.
                        runPr.getDocxToZdocObj().getConversionLogger()
                            .printError("RUN: Exception while processing run property", ex)
                        runPr.getDocxToZdocObj().getConversionLogger().printError(rPr.toString())
                    }

                    it.setTs(textStyle)
                }

            }
        }

        val paraChildren = msParagraph.getParaChildren()
        // Breaks inside a run are handled before the run's content is applied, so the whole run is
        // written into the paragraph created after its last page or column break. Breaks only
        // split paragraphs when the root is a ZWSection; in any other root they are ignored, as is
        // any break type other than "page" or "column".
        paraChildren?.forEach { paraNode ->
            if (paraNode is MSRun) {
                paraNode.msRunChildNodes?.forEach { child ->
                    if (child is MSBr) {
                        when {

                            child.type == "page" -> {
                                if (section is ZWSection) {
                                    val sec = section

                                    sec.createBreak(
                                        breakType = ZWBreakType.page
                                    )
                                    val newTempPara = sec.createParagraph()
                                    // The new paragraph copies the current style, so alignment,
                                    // numbering and indents carry on after the break.
                                    newTempPara.setStyle(para.getStyle())       // setting paragraph styling
                                    para = newTempPara
                                }
                            }
                            child.type == "column" -> {
                                if (section is ZWSection) {
                                    val sec = section
                                    sec.createBreak(
                                        breakType = ZWBreakType.column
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

                val runFiller = RunPropertyFiller(docxToZDocConvObj)
                    // A new filler is created for each run.
                    runFiller.applyRunStyles(paraNode, para, section ,headerFooterFileName)
            } else if (paraNode is MSBookmarkStart) {
                val bookMarkStartId = paraNode.msId
                var createBookMarkId = bookMarkStartId
                val bookMarkName = paraNode.msName
                // No entry is stored in msBookmarkIds for these, so their end finds no name and is
                // dropped too.
                if (bookMarkName.startsWith("_GoBack", ignoreCase = true)) {
                    // not to convert
                } else if (bookMarkName.startsWith("_Toc")) {
                    // Table-of-contents bookmark ids get a "toc_" prefix. The matching end
                    // reapplies the prefix from the stored name, so both ends carry the same id.
                    createBookMarkId = "toc_$bookMarkStartId"
                    if (bookMarkStartId != null) {
                        msBookmarkIds.put(bookMarkStartId, bookMarkName)
                        para.createBookmarkStart(bookmarkId = createBookMarkId!!, bookmarkName = bookMarkName)

                    }
                } else {
                    // to be converted
                    if (bookMarkStartId != null) {
                        msBookmarkIds.put(bookMarkStartId, bookMarkName)
                        para.createBookmarkStart(bookmarkId = createBookMarkId!!, bookmarkName = bookMarkName)

                    }
                }

            } else if (paraNode is MSBookmarkEnd) {

                var endBookMarkId = paraNode.msId
                // msBookmarkIds is shared across paragraphs, so a start seen in an earlier
                // paragraph can be closed here. An end whose start was never recorded produces
                // nothing.
                val endBookMarkName = msBookmarkIds.get(endBookMarkId)
                endBookMarkName?.let {
                    if (endBookMarkName.startsWith("_Toc")) {
                        endBookMarkId = "toc_$endBookMarkId"
                    }
                    para.createBookmarkEnd(bookmarkId = endBookMarkId, bookmarkName = endBookMarkName)
                }

            }

            else if (paraNode is MSCommentRangeStart) {
                // The start looks up `id` and the end looks up `msId`, both in the document's
                // comment id map. Comments with no mapped id produce no field.
                val commentSwId = zwDocument.getCommentIdMap().get(paraNode.id)

                commentSwId?.let {
                    para.createFieldStart(
                        ZWFieldType.comment,
                        commentSwId
                    )
                }
            } else if (paraNode is MSCommentRangeEnd) {

                val commentSwId = zwDocument.getCommentIdMap().get(paraNode.msId)
                commentSwId?.let {
                    para.createFieldEnd(ZWFieldType.comment, commentSwId)
                }
            } else if (paraNode is MSHyperLink) {
                docxToZDocConvObj.applyHyperLink(para, paraNode, section, headerFooterFileName)

            } else if (paraNode is MSIns) {
                val processTrackChanges = TrackChangesFiller(docxToZDocConvObj,headerFooterFileName, section)
                processTrackChanges.processMSIns(para, msRunProperty, paraNode)
            } else if (paraNode is MSSmartTag) {
                val smartTagRun = SmartTagPropertyFiller(docxToZDocConvObj)
                smartTagRun.applySmartag(paraNode, para, headerFooterFileName, section, msRunProperty)
            } else if (paraNode is MSDel) {
                val processTrackChanges = TrackChangesFiller(docxToZDocConvObj,headerFooterFileName,section)
                processTrackChanges.processMSDel(para, msRunProperty, paraNode)
            } else if (paraNode is MSMoveTo) {
                // A move destination is imported as an insertion, and a move source as a deletion.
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
                    msParagraph.setParaChildren(content.paraChildren)
                    val child = msParagraph.getParaNode()
                    child.forEach { msParagraphElement ->
                        processMSParagraph(para, msParagraphElement,section,headerFooterFileName)
                    }
                }
            } else if (paraNode is MSFldSimple) {
                val field = FieldPropertyFiller(docxToZDocConvObj)
                field.applyFldSimple(paraNode, para, msRunProperty)
            } else if (paraNode is MSOMathPara) {
                paraNode.oMath?.let { oMath ->
                    val equationsFiller = EquationsFiller(docxToZDocConvObj)

                    equationsFiller.processEquations(oMath, para)
                }

            } else if (paraNode is MSOMath) {
                val equationsFiller = EquationsFiller(docxToZDocConvObj)
                equationsFiller.processEquations(paraNode, para)
            }
        }
        // Runs after the children, so with breaks the tracked change lands on the last paragraph
        // created. If both are present, the deletion is applied last and overrides the insertion.
        msRunProperty?.let { rProp ->

            rProp.msIns?.let {
                para.getStyle().setTc(docxToZDocConvObj.getInsAction(it))
            }

            rProp.msDel?.let {
                para.getStyle().setTc(docxToZDocConvObj.getDelAction(it))
            }
        }

        /*
        * dropCap: the paragraph run properties become the text style of the paragraph
        * */
        msParagraph.msParagraphProperty?.msFrameProperty?.dropCap?.let {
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


                        rPr.msRFonts?.get(0)?.let {


                            var fontFamily: String? = null
                            var fontVariance: String? = null
                            if (it.msASCII != null) {
                                fontFamily = it.msASCII
                            } else if (it.msASCIITheme != null && runPr.getDocxToZdocObj().getZwThemeFonts() != null) {
                                val msTheme = runPr.getDocxToZdocObj().getMsTheme()
                                if (it.msASCIITheme?.contains("major") == true) {
                                    fontFamily = runPr.getDocxToZdocObj().getZwThemeFonts()!!.first
                                    fontVariance = msTheme?.getMsThemeElement()?.msFontScheme?.msMajorFont?.msLatin?.msTypeface
                                } else if (it.msASCIITheme?.contains("minor") == true) {
                                    fontFamily = runPr.getDocxToZdocObj().getZwThemeFonts()!!.second
                                    fontVariance = msTheme?.getMsThemeElement()?.msFontScheme?.msMinorFont?.msLatin?.msTypeface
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
                                textStyle.setFw_i(fontIndice)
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
                            val size = if (unit != null && unit.isEmpty()) msSize.msVal?.toDouble()?.times(0.5) else {
                                msSize.msVal?.let { ConvertUtil.anyToPoints(it) }
                            }

                            size?.let {
                                textStyle.setTextSize(it.toFloat())
                            }
                        }

                        rPr.msShd?.let {
                            val textHighlight: String? = it.convertMSShadeToZWColor()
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
                            val charStyle = it.msVal?.let { charStyle -> runPr.getDocxToZdocObj().getImportConstants().getCHARSTYLEIDs()[charStyle] }
                            charStyle?.let {
                                textStyle.setCharStyle(it)
                            }
                        }

                        rPr.msLang?.let {
                            it.msVal?.let { spellLang ->
                                runPr.getDocxToZdocObj().setSpellCheck(spellLang)
                            }
                        }
                    } catch (ex: Exception) {
                        runPr.getDocxToZdocObj().getConversionLogger()
                            .printError("RUN: Exception while processing run property", ex)
                        runPr.getDocxToZdocObj().getConversionLogger().printError(rPr.toString())
                    }

                    it.setTs(textStyle)
                }
            }
        }
    }

}
