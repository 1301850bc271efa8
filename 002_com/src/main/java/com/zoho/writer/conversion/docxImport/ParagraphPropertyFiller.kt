/*
 * Converts one parsed Word paragraph into a writer paragraph. It fills the paragraph's style in a
 * fixed order: indents from the mapped default style, then list-level properties, then the
 * paragraph's own direct properties, then contextual spacing, track-change marks and the
 * paragraph-mark text style. Once the style is set, it handles page, column and line breaks, then
 * walks the paragraph's children in order. Each child goes to the matching converter handler for
 * runs, bookmarks, comments, hyperlinks, tracked changes, smart tags, fields and equations.
 * `processParagraphProps` maps a Word paragraph property onto any paragraph style type, and
 * `getHangingIndent` keeps the left margin plus left padding equal to the total left indent.
 * Shared state lives in the converter object and the global bookmark map.
 */
package com.zoho.writer.conversion.docxImport

import com.zoho.writer.conversion.DocxToZdocConversion
import com.zoho.writer.conversion.msBookmarkIds
import com.zoho.writer.conversion.msBooleanCheck
import com.zoho.writer.conversion.msHighlightColorToZWColor
import com.zoho.writer.conversion.msLineRuleToZWLineRule
import com.zoho.writer.conversion.msParaAlignToZWParaAlign
import com.zoho.writer.conversion.msValueCheck
import com.zoho.writer.conversion.toZWListStyleData
import com.zoho.writer.conversion.toZWTabPoints
import com.zoho.writer.conversion.toZWUnderline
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
import com.zoho.writer.conversion.mswModel.word.MSParagraphProperty
import com.zoho.writer.conversion.mswModel.word.MSRun
import com.zoho.writer.conversion.mswModel.word.MSRunProperty
import com.zoho.writer.conversion.mswModel.word.MSSdtPara
import com.zoho.writer.conversion.mswModel.word.MSSmartTag
import com.zoho.writer.conversion.mswModel.word.ParaChild
import com.zoho.writer.conversion.utils.ConvertUtil
import com.zoho.writer.conversion.utils.createMSDelFromMSMoveFrom
import com.zoho.writer.conversion.utils.createMSInsFromMSMoveTo
import com.zoho.writer.conversion.utils.isSameParaStyle
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWRoot
import com.zoho.writer.docTree.nodes.ZWSection
import com.zoho.writer.docTree.styles.PStyle
import com.zoho.writer.docTree.styles.ZWBreakType
import com.zoho.writer.docTree.styles.ZWDefaultParaStyle
import com.zoho.writer.docTree.styles.ZWDirection
import com.zoho.writer.docTree.styles.ZWFieldType
import com.zoho.writer.docTree.styles.ZWListParaStyle
import com.zoho.writer.docTree.styles.ZWListStyleData
import com.zoho.writer.docTree.styles.ZWParaStyle
import com.zoho.writer.docTree.styles.ZWStyleInsideParaStyle
import com.zoho.writer.docTree.styles.ZWTabPoints
import com.zoho.writer.docTree.styles.ZWTextStyle
import com.zoho.writer.docTree.styles.bodyFormat.Info
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.utils.Color
import kotlin.math.abs

/**
 * Uses the converter for all lookups: the style ID maps, numbering and styles parts, theme fonts,
 * the feature lists and the run and field handlers.
 */
class ParagraphPropertyFiller(val docxToZDocConvObj: DocxToZdocConversion) {


    /**
     * Read once at construction; the comment ID map and the default paragraph styles are taken
     * from it.
     */
    val zwDocument: ZWDocument = docxToZDocConvObj.getZWDocument()


    /**
     * Writes into `para`, but `currentPara` may be swapped for a new paragraph when a page or
     * column break is met. Later content then goes to the newest paragraph. `headerFooterFileName`
     * is only passed on to the run, hyperlink, smart tag and track-change handlers. Nested
     * paragraphs from structured content come back here recursively with the same target
     * paragraph.
     */
    suspend fun processMSParagraph(para: ZWParagraph, msParagraph: MSParagraph, section: ZWRoot,headerFooterFileName:String="") {
        // Declared `var` because the page and column break handling below replaces it.
        var currentPara = para;
        // MSParagraphProperty (Paragraph style, alignment, spacing...)
        val msParagraphRunProperty : MSRunProperty? = msParagraph.msParagraphProperty?.msRunProperty


        // Nothing in this block runs when the paragraph has no property element; the style then
        // stays as created.
        msParagraph.msParagraphProperty?.let { msParaProp ->

            // PSTyle
            msParaProp.msPStyle?.let { msPStyle ->
                msPStyle.msVal?.let { styleID ->
                    var msStyle = docxToZDocConvObj.unzipper.styles?.getStyle(styleID)
                    // Maps the Word style ID to the writer's style ID, whose default paragraph
                    // style supplies the starting indents.
                    val writerStyleId = docxToZDocConvObj.PARASTYLEIDs[styleID]
                    // Only the three indent fields ml, pl and ti are copied from the default
                    // style. They serve as fallbacks for the list style built below.
                    val writerDefaultStyleProps =
                        zwDocument.defaultBody.defaults.styles.para?.get(writerStyleId)
                    writerDefaultStyleProps?.ml?.let {
                        currentPara.style.ml = it
                    }
                    writerDefaultStyleProps?.pl?.let {
                        currentPara.style.pl = it
                    }
                    writerDefaultStyleProps?.ti?.let {
                        currentPara.style.ti = it
                    }
                    // Called with a fresh empty list each time; nothing from the call is kept
                    // here.
                    docxToZDocConvObj.getListInfoFromParaStyles(msStyle,
                        msParaProp,
                        ZWArrayList()
                    )
                    // Caps from the paragraph style is stored on the paragraph itself, not on its
                    // style.
                    if(docxToZDocConvObj.unzipper.styles?.isStyleCaps(styleID)==true){
                        currentPara.caps = true
                    }

                }
            }


            // MSNumPr (List style)
            msParaProp.msNumPr?.let { msNumPr ->
                // A section-break paragraph without children gets no list style
                val processList = msParaProp.msSectPR == null || msParagraph.paraChildren?.isNotEmpty() == true
                // A list style is built only when both the level and the numbering ID are present
                // and `processList` holds.
                msNumPr.ilvl?.msVal?.let { lvl ->
                    msNumPr.numId?.msVal?.let { numId ->
                        if (processList
                        ) {
                            // Looks up the level definition for this numbering ID and level. If
                            // none exists, the paragraph keeps its non-list style.
                            val msLvl = docxToZDocConvObj.unzipper.numbering?.getMSLvl(numId, lvl)
                            msLvl?.let { lvlProps ->
                                val pStyle: ZWParaStyle = ZWListParaStyle(toZWListStyleData(msNumPr))
                                processParagraphProps(
                                    lvlProps.msPPR,
                                    pStyle = pStyle
                                )

                                // Any indent the level leaves unset falls back to the value taken
                                // from the paragraph style defaults. For example, if the level
                                // gives no ml but the style gave "0.5in", the list style gets
                                // "0.5in".
                                if (pStyle.ml == null && currentPara.style.ml != null) {

                                    pStyle.ml = currentPara.style.ml
                                }

                                if (pStyle.pl == null && currentPara.style.pl != null) {

                                    pStyle.pl = currentPara.style.pl
                                }

                                if (pStyle.ti == null && currentPara.style.ti != null) {
                                    pStyle.ti = currentPara.style.ti
                                }

                                // Replaces the whole style, so only the three indents carried over
                                // above survive from the earlier style.
                                currentPara.style = pStyle
                            }
                        }
                    }

                }
            }


            // MSParagraphProperty
            var pStyle: PStyle = currentPara.style
            // Direct paragraph properties are applied on top of the list or plain style. Where
            // both set a field, such as indents, spacing or alignment, the direct value wins.
            pStyle = processParagraphProps(msParaProp, pStyle = pStyle)
            // The style here is either the original paragraph style or the list style, and the
            // list style is assigned to a `ZWParaStyle` variable above.
            currentPara.style = pStyle as ZWParaStyle


            //<w:contextualSpacing> suppress space before/after paragraphs consisting same styles
            try {
                // Only the presence of the element is tested here, not its true or false value.
                if (msParaProp.msContextualSpacing != null) {
                    val nextBodyChildNode = msParagraph.next
                    val prevBodyChildNode = msParagraph.previous

                    // The next sibling must be a paragraph whose style matches by
                    // `isSameParaStyle` for the space after to be zeroed.
                    if ((
                                (nextBodyChildNode != null && nextBodyChildNode is MSParagraph) &&
                                        (isSameParaStyle(msParagraph, nextBodyChildNode))
                                )
                    ) {
                        currentPara.style.spaceAfterParagraph = "0pt"
                    }

                    // The check against the previous paragraph is stricter: both must also carry
                    // an equal, non-null `msPStyle` element.
                    if ((
                                (prevBodyChildNode != null && prevBodyChildNode is MSParagraph) &&
                                        ((msParaProp.msPStyle != null && msParaProp.msPStyle == prevBodyChildNode.msParagraphProperty?.msPStyle)) &&
                                        (isSameParaStyle(msParagraph, prevBodyChildNode))
                                )
                    ) {
                        currentPara.style.spaceBeforeParagraph = "0pt"
                    }
                }
            } catch (e: Exception) {
                // Errors are printed and skipped so the rest of the paragraph is still converted.
                e.printStackTrace()
            }
        }//end MSParragraphProperty



        // Insert, Delete Run Property
        msParagraphRunProperty?.msIns?.let {
            // Marks the paragraph mark as inserted under track changes.
            currentPara.style.tc = docxToZDocConvObj.getInsAction(it)
        }

        // Runs after the insertion check, so when both are present the deletion action is the one
        // kept.
        msParagraphRunProperty?.msDel?.let {
            currentPara.style.tc = docxToZDocConvObj.getDelAction(it)
        }


        // OmMath
        if (msParagraph.isUnSupported) {
            // An unsupported equation is recorded in both feature lists. Any OMath children are
            // still passed to `processEquations` below.
            docxToZDocConvObj.unSupportedFeatures.add("equation")
            docxToZDocConvObj.removedFeatures.add("equation")
        }


        // RunProperty of Paragraph
        msParagraphRunProperty?.let { msParaRunProp ->
            val pstyle = currentPara.style
            // A fresh text style is built from the paragraph-mark run properties and replaces the
            // style's `ts` at the end. Fields not set here stay unset.
            val zwTextStyle = ZWTextStyle()
            try {
                msParaRunProp.msItalics?.let {
                    zwTextStyle.italics = msValueCheck(it)
                }
                msParaRunProp.msBold?.let {
                    zwTextStyle.bold = msValueCheck(it)
                }
                msParaRunProp.msUnderline?.let {
                    zwTextStyle.underline = it.toZWUnderline()
                }
                msParaRunProp.msStrike?.let {
                    zwTextStyle.strikethrough = msValueCheck(it)
                }
                msParaRunProp.msRFonts?.let {
                    // Only the first font entry is read.
                    val wFonts = it[0]
                    var fontFamily: String? = null
                    wFonts?.let { fonts ->
                        if (fonts.msASCII != null) {
                            // An explicit ASCII font wins. Otherwise a theme name containing
                            // "major" takes the first theme font and one containing "minor" takes
                            // the second. Any other theme name leaves no font.
                            fontFamily = fonts.msASCII
                        } else if (fonts.msASCIITheme != null && docxToZDocConvObj.zwThemeFonts != null) {
                            if (fonts.msASCIITheme!!.contains("major")) {
                                fontFamily = docxToZDocConvObj.zwThemeFonts!!.first
                            } else if (fonts.msASCIITheme!!.contains("minor")) {
                                fontFamily = docxToZDocConvObj.zwThemeFonts!!.second
                            }
                        }
                        // To Varify the Font-Family
                        val zwfontFamily = fontFamily?.let {
                            // The family stored is the alternative font mapping, while the weight
                            // and italic variant is derived from the unmapped font name.
                            ConvertUtil.getAlternativeFont(
                                it
                            )
                        }
                        zwfontFamily?.let {
                            zwTextStyle.fontFamily = it
                        }
                        ConvertUtil.getFontVarience(fontFamily)?.let {
                            zwTextStyle.fw_i = it
                        }
                    }
                }
                msParaRunProp.msVertAlign?.let {
                    val alignVal = it.msVal
                    if (alignVal != null) {
                        when (alignVal) {
                            "subscript" -> {
                                zwTextStyle.setSubScript()
                            }
                            "superscript" -> {
                                zwTextStyle.setSuperScript()
                            }
                            else -> {
                            }
                        }
                    }
                }
                msParaRunProp.msColor?.let {
                    val colorVal = Color(
                        it.msVal,
                        it.msThemeColor,
                        it.msThemeShade,
                        it.msThemeTint
                    )
                    zwTextStyle.textColor = colorVal.toZWColor()
                }
                msParaRunProp.vanish?.let {
                    zwTextStyle.hideText = msValueCheck(it)
                }
                msParaRunProp.msSize?.let {
                    val sizeVal = it.msVal
                    val unit = if (sizeVal != null) ConvertUtil.getUnit(sizeVal) else null
                    // A size with no unit is in half-points, so "24" becomes 12.0. A size with a
                    // unit goes through `anyToPoints`.
                    if (sizeVal != null && unit != null && unit.isEmpty()) {
                        val actualSize = sizeVal.toDouble() / 2
                        zwTextStyle.textSize = actualSize
                    } else {
                        if (sizeVal != null) {
                            zwTextStyle.textSize = ConvertUtil.anyToPoints(sizeVal)
                        }
                    }
                }
                msParaRunProp.msShd?.let {
                    // The fill "auto" means no shading, so no background is set.
                    if (it.msFill != "auto") {
                        val colorVal = Color(it.msFill, it.msThemeColor, it.msThemeShade, it.msThemeTint)
                        zwTextStyle.backgroundColor = colorVal.toZWColor()
                    }
                }
                // Applied after shading, so a highlight replaces the shading colour as the
                // background.
                msParaRunProp.msHighlight?.let {
                    val highlightVal = it.msVal
                    if (highlightVal != null) {
                        zwTextStyle.backgroundColor = highlightVal.msHighlightColorToZWColor()
                    }
                }
                msParaRunProp.msCaps?.let {
                    zwTextStyle.allCaps = msValueCheck(it)
                }
                msParaRunProp.msSmallCaps?.let {
                    zwTextStyle.smallCaps = msValueCheck(it)
                }
                msParaRunProp.msSpacing?.let {
                    val sizeVal = it.msVal
                    if (sizeVal != null) {
                        val spacePts = ConvertUtil.anyToPoints(sizeVal)
                        // Stored as a points string, e.g. "3.5pt".
                        zwTextStyle.characterSpace = "${spacePts}pt" // eg : 3.5pt
                    }
                }
                msParaRunProp.msRStyle?.let {
                    val charStyle = it.msVal
                    if (charStyle != null) {
                        docxToZDocConvObj.CHARSTYLEIDs[charStyle]?.let { zwcharStyle ->
                            zwTextStyle.charStyle = zwcharStyle
                        }
                    }

                }
                msParaRunProp.msLang?.let {
                    // Sets a converter-wide value, so each paragraph with a language overwrites
                    // what earlier ones set.
                    it.msVal?.let { spellCheck ->
                        docxToZDocConvObj.spellCheck = spellCheck
                    }
                }
            } catch (e: java.lang.Exception) {
                // Fields assigned before the failure are kept, and the partial text style is still
                // attached below.
                docxToZDocConvObj.conversionLogger.printError("RUN: Exception while processing run property", e)
                docxToZDocConvObj.conversionLogger.printError(msParaRunProp.toString())
            }
            // Replaces any text style that the list-level or direct paragraph properties put on
            // the style.
            pstyle.ts = zwTextStyle
        }



        // MSRun
        suspend fun applyRun(paraNode: ParaChild) {
            // Only runs are handled; the run handler writes into whichever paragraph is current
            // when it is called.
            if (paraNode is MSRun) {
                docxToZDocConvObj.applyRunStyles(paraNode,currentPara,section,headerFooterFileName)
            }
        }


        // MSBr
        msParagraph.paraChildren?.forEach { paraNode ->
            if(paraNode is MSRun){
                // This pass finishes before any child content is applied. Every child handled
                // below goes into the paragraph current after the last page or column break.
                paraNode.msRunChildNodes?.forEach { child ->
                    if(child is MSBr){
                        // Page and column breaks need a section. In other containers they are
                        // skipped. The new paragraph takes the current paragraph's style.
                        // "textWrapping" gets a text-wrapping break; any other type, including
                        // none, gets a plain line break.
                        when(child.type){
                            "page"-> {
                                (section as? ZWSection)?.let { zwSection ->
                                    zwSection.createBreak(
                                        breakType = ZWBreakType.page
                                    )
                                    val newPara = zwSection.createParagraph()
                                    newPara.style = currentPara.style
                                    currentPara = newPara
                                }
                            }
                            "column"->{
                                (section as? ZWSection)?.let { zwSection ->
                                    zwSection.createBreak(
                                        breakType = ZWBreakType.column
                                    )
                                    val newPara = zwSection.createParagraph()
                                    newPara.style = currentPara.style
                                    currentPara = newPara
                                }
                            }
                            "textWrapping" -> {
                                currentPara.createTextWrappingLineBreak()
                            }
                            else->{
                                currentPara.createLineBreak()
                            }
                        }
                    }
                }
            }
        }


        // MSParagraphNodes (MSRun, MSbookmark, MSCommentStart ...)
        msParagraph.paraChildren?.let { nodes ->
            var index = 0
            // The loop first drains `pNode`, an iterator over nested paragraphs from structured
            // content, and then takes the next child by index. It starts with an empty iterator.
            var node: ParaChild?
            var pNode: Iterator<Any>? = listOf<Any>().listIterator()
            while (true) {
                if (pNode!!.hasNext()) {
                    // Assumes every element from the nested iterator is an `MSParagraph`; anything
                    // else fails the cast.
                    val mSParagraph = pNode.next() as MSParagraph
                    // Nested paragraphs are merged into the same target paragraph rather than
                    // creating new ones.
                    processMSParagraph(currentPara, mSParagraph, section,headerFooterFileName)
                } else if (index < nodes.size) {
                    node = nodes[index]

                    if (node is MSRun) {
                        applyRun(node)
                    } else if (node is MSBookmarkStart) {
                        var bookmarkId = node.msId
                        // "_GoBack" bookmarks are dropped. TOC bookmarks get a prefixed ID, e.g.
                        // ID "5" becomes "toc_zw_bm_5", so their ends can be matched to the
                        // prefixed key.
                        if (!node.msName.startsWith("_GoBack", ignoreCase = true)) {
                            if (!node.msName.trim().startsWith("_Toc")) {
                                // The global map records each start's name by ID so the matching
                                // end can be written with the same name.
                                msBookmarkIds[bookmarkId] = node.msName
                            } else {
                                bookmarkId = "toc_zw_bm_" + node.msId
                                msBookmarkIds[bookmarkId] = node.msName
                            }
                            currentPara.createBookmarkStart(
                                id = bookmarkId,
                                name = node.msName
                            )
                        }
                    } else if (node is MSBookmarkEnd) {
                        // The plain ID is tried first, then the TOC-prefixed one. An end with
                        // neither recorded, such as a dropped "_GoBack" bookmark, produces
                        // nothing.
                        if (msBookmarkIds[node.msId] != null) {
                            currentPara.createBookmarkEnd(
                                id = node.msId,
                                name = msBookmarkIds[node.msId]!!
                            )
                        } else if (msBookmarkIds["toc_zw_bm_" + node.msId] != null) {
                            currentPara.createBookmarkEnd(
                                id = "toc_zw_bm_" + node.msId,
                                name = msBookmarkIds["toc_zw_bm_" + node.msId]!!
                            )
                        }
                    } else if (node is MSCommentRangeStart) {
                        // Comment starts are mapped through the document's comment map; a Word
                        // comment ID with no entry produces no field.
                        zwDocument.commentIdMap[node.id]?.let {
                            currentPara.createFieldStart(
                                ZWFieldType.comment,
                                it
                            )
                        }
                    } else if (node is MSCommentRangeEnd) {
                        // The end looks up `msId`, while the start above uses `id`.
                        zwDocument.commentIdMap[node.msId]?.let {
                            currentPara.createFieldEnd(
                                ZWFieldType.comment,
                                it
                            )
                        }
                    } else if (node is MSHyperLink) {
                        docxToZDocConvObj.applyHyperLink(currentPara,node,section,headerFooterFileName)
                    } else if (node is MSIns) {
                        // A new track-change filler is made for each tracked node, tied to this
                        // section and file name.
                        val processTrackChangesFiller = TrackChangesFiller(docxToZDocConvObj,headerFooterFileName,section)
                        processTrackChangesFiller.processMSIns(
                            currentPara,
                            msParagraphRunProperty,
                            node
                        )
                    } else if (node is MSSmartTag) {
                        docxToZDocConvObj.applySmartag(node,currentPara,headerFooterFileName,section,msParagraphRunProperty)
                    } else if (node is MSDel) {
                        val processTrackChangesFiller = TrackChangesFiller(docxToZDocConvObj,headerFooterFileName,section)
                        processTrackChangesFiller.processMSDel(
                            currentPara,
                            msParagraphRunProperty,
                            node
                        )
                    } else if (node is MSMoveTo) {
                        // A move destination is converted to an insertion and handled like one.
                        val movedIns = createMSInsFromMSMoveTo(node)
                        val processTrackChangesFiller = TrackChangesFiller(docxToZDocConvObj,headerFooterFileName,section)
                        processTrackChangesFiller.processMSIns(
                            currentPara,
                            msParagraphRunProperty,
                            movedIns
                        )
                    } else if (node is MSMoveFrom) {
                        // A move source is converted to a deletion and handled like one.
                        val movedDel = createMSDelFromMSMoveFrom(node)
                        val processTrackChangesFiller = TrackChangesFiller(docxToZDocConvObj,headerFooterFileName,section)
                        processTrackChangesFiller.processMSDel(
                            currentPara,
                            msParagraphRunProperty,
                            movedDel
                        )
                    } else if (node is MSSdtPara) {
                        // Replaces the paragraph's children with the content control's children
                        // and sets the nested iterator. The nested paragraphs are then processed
                        // on the next loop passes before the next indexed child. `nodes` still
                        // holds the list captured at the start, so indexing carries on over the
                        // original children.
                        node.msSdtContent?.let {
                            msParagraph.paraChildren = it.paraChildren
                            pNode = msParagraph.paraNode.iterator()
                        }
                    } else if (node is MSFldSimple) {
                        // Simple fields take the paragraph-mark run properties so their text can
                        // inherit that formatting.
                        docxToZDocConvObj.applyFldSimple(node,currentPara,msParagraphRunProperty)
                    } else if (node is MSOMathPara) {
                        // A math paragraph is converted through its inner math element; it is
                        // skipped if that is absent.
                        node.oMath?.let {
                            docxToZDocConvObj.processEquations(it,currentPara)
                        }
                    } else if (node is MSOMath) {

                        docxToZDocConvObj.processEquations(node,currentPara)
                    }
                    // Each branch falls through to here, so every indexed child is visited exactly
                    // once.
                    index++
                    continue
                } else {
                    // Stops only when both the nested iterator and the indexed children are
                    // exhausted.
                    break
                }
            }
        }
    }







    /**
     * Method to process paragraph properties from MSParagraphProperty
     * The info is used only when a default ZWDefaultParaStyle is created
     */
    inline fun <reified T: PStyle> processParagraphProps(msParagraphProperty: MSParagraphProperty?, info: Info = Info(), pStyle: T = when(T::class) {
        // When no style is passed, the reified type picks which default style to create. `info` is
        // used only in the default-style branch.
        ZWParaStyle::class -> ZWParaStyle() as T
        ZWStyleInsideParaStyle::class -> ZWStyleInsideParaStyle() as T
        // A new list style gets fixed list data `ZWListStyleData(1, 0)`.
        ZWListParaStyle::class -> ZWListParaStyle(ZWListStyleData(1, 0)) as T
        else -> ZWDefaultParaStyle(info = info) as T
    }): T {
        // With a null property the style is returned unchanged.
        msParagraphProperty?.let { msParaProperty ->

            msParaProperty.msCnfStyle?.let {
                // Only the presence of the element is recorded, as an empty value.
                pStyle.ps_cnfStyl= ""
            }
            msParaProperty.msFrameProperty?.let {

                // Drop caps are not converted; the feature is only recorded in both feature lists.
                it.dropCap?.let {

                    docxToZDocConvObj.unSupportedFeatures.add("dropCap")
                    docxToZDocConvObj.removedFeatures.add("dropCap")
                }

            }
            msParaProperty.msFrameProperty?.let {

                it.xAlign?.let {
                    // Frame alignment is applied only when the style already has an alignment. The
                    // justification element below overrides it.
                    if (pStyle.al != null) {
                        pStyle.paragraphAlignment = it.msParaAlignToZWParaAlign()
                    }
                }

            }


            // Applied after frame alignment, so justification wins when both are present.
            msParaProperty.msJc?.let {
                it.msVal?.let {
                    pStyle.paragraphAlignment = it.msParaAlignToZWParaAlign()
                }
            }


            msParaProperty.msPBdr?.let {
                docxToZDocConvObj.toZWBorder(it)?.let { zwBorder ->
                    pStyle.border = zwBorder
                }

            }


            msParaProperty.msShd?.let {
                if (it.msFill != "auto") {
                    val fill = Color(it.msFill, it.msThemeColor, it.msThemeShade, it.msThemeTint)
                    pStyle.backgroundColor = fill.toZWColor()
                }
            }


            // "atLeast" and "exact" give a fixed height in points. Any other rule, including none,
            // gives a line multiple. Either result below 1 is raised to 1.0, so an exact height
            // under 1pt also becomes 1.0.
            msParaProperty.msSpacing?.let { msSpacing ->
                msSpacing.msLine?.let { msLine ->
                    val twip = msLine.toDouble()
                    var line = 1.0

                    when (msSpacing.msLineRule) {
                        "atLeast", "exact" -> {
                            line = ConvertUtil.twipToPoint(twip)
                        }
                        else -> {
                            line = ConvertUtil.twipToLineSpace(twip)
                        }
                    }

                    if (line < 1) {
                        line = 1.0
                    }
                    pStyle.lineSpace = line
                }

                // The auto-spacing flag is checked only when an explicit after value exists, and
                // it is set only when true.
                msSpacing.msAfter?.let {
                    val afterSpace = ConvertUtil.twipToPoint(it.toDouble())
                    pStyle.spaceAfterParagraph = "${afterSpace}pt"
                    msSpacing.msAfterAutoSpacing?.let {
                        if (msBooleanCheck(it))
                            pStyle.isAutoSpaceAfter(true)
                    }
                }

                // Same handling as space after: points string first, then the auto flag only when
                // true.
                msSpacing.msBefore?.let {
                    val beforeSpace = ConvertUtil.twipToPoint(it.toDouble())
                    pStyle.spaceBeforeParagraph = "${beforeSpace}pt"

                    msSpacing.msBeforeAutoSpacing?.let {
                        if (msBooleanCheck(it))
                            pStyle.isAutoSpaceBefore(true)
                    }
                }

                // The line rule is stored separately, so the style records whether `lineSpace` is
                // a multiple or a point value.
                msSpacing.msLineRule?.let {
                    pStyle.setZWLineRule(it.msLineRuleToZWLineRule())
                }


            }



            // Unlike the neighbour check in `processMSParagraph`, this stores the element's actual
            // boolean value.
            msParaProperty.msContextualSpacing?.let {

                pStyle.contextualSpacing = msValueCheck(it)

            }
            // Keep-lines, keep-next, page-break-before and widow control each take the element's
            // boolean value.
            msParaProperty.msKeepLines?.let {
                pStyle.isKeepLinesTogether(msValueCheck(it))
            }

            msParaProperty.msKeepNext?.let {
                pStyle.isKeepWithNext(msValueCheck(it))

            }
            msParaProperty.msPageBreakBefore?.let {
                pStyle.isPageBreakBefore(msValueCheck(it))

            }
            msParaProperty.msWidowControl?.let {
                pStyle.isWindowOrphan(msValueCheck(it))

            }
            // Indents are handled in order: right, first line, hanging, left. Left comes last so
            // it can subtract the padding that first-line or hanging set.
            msParaProperty.msInd?.let { msInd ->
                msInd.msRight?.let {
                    pStyle.rightMargin = ConvertUtil.anyToInches(it)
                }

                // A negative first-line value is a hanging indent. A positive one folds any
                // existing padding into the margin. Either way, left padding is reset to "0in" and
                // the text indent gets the signed value.
                msInd.msFirstLine?.let {
                    val textIndent = ConvertUtil.removeUnit(ConvertUtil.anyToInches(it))
                    if (textIndent < 0) {
                        // A negative first-line indent is applied as a hanging indent
                        getHangingIndent(abs(textIndent), pStyle)
                    } else {
                        if (pStyle.pl != null) {
                            // For example, pl "0.25in" with ml "0.5in" gives ml "0.75in"; with no
                            // ml it gives "0.25in".
                            pStyle.ml = "${ConvertUtil.removeUnit(pStyle.pl!!) + (if (pStyle.ml != null) ConvertUtil.removeUnit(pStyle.ml!!) else "0".toDouble())}in"
                        }
                    }
                    pStyle.leftPadding = "0in"
                    pStyle.textIndent = "${textIndent}in"
                }


                msInd.msHanging?.let {
                    // The hanging amount is used as a positive width whatever its sign.
                    val hangingIndent = ConvertUtil.removeUnit(ConvertUtil.anyToInches(it))
                    getHangingIndent(abs(hangingIndent), pStyle)
                }

                // Word's left indent covers the hanging part too, so the padding is subtracted to
                // keep margin plus padding equal to it. For example, left 0.5in with pl 0.25in
                // gives ml 0.25in.
                msInd.msLeft?.let {
                    var calculatedleftIndent = ConvertUtil.removeUnit(ConvertUtil.anyToInches(it))
                    if (pStyle.pl != null) {
                        calculatedleftIndent -= ConvertUtil.removeUnit(pStyle.pl!!)
                    }else if(msInd.msFirstLine != null && msInd.msFirstLine!!.toDouble() < 0){
                        calculatedleftIndent -= ConvertUtil.removeUnit(ConvertUtil.anyToInches(msInd.msFirstLine!!))
                    }
                    pStyle.ml = "${calculatedleftIndent}in"
                }


            }


            msParaProperty.msTextAlignment?.let { textAlign ->
                if (textAlign.msVal != null) {
                    // The vertical text alignment value is copied as is.
                    pStyle.ts_al = textAlign.msVal!!
                }
            }
            msParaProperty.suppressAutoHyphens?.let {
                pStyle.supressAutoHyphens = msValueCheck(it)
            }
            msParaProperty.msTabs?.let { msTabs ->
                msTabs.msTab?.forEach { msTab ->
                    if (msTab.msVal != "clear") {
                        // A new tab's ID is the current tab count, so the first tab gets "0".
                        toZWTabPoints(msTab, pStyle.tps.size.toString())?.let {
                            // tab stop
                            pStyle.addTabs(
                                it
                            )
                        }
                    } else {
                        // A "clear" tab removes every existing tab whose point equals the cleared
                        // position in inches. Tabs are not added for it.
                        val tpsToClear = ArrayList<ZWTabPoints>()
                        pStyle.tps.forEach stps@{ tp ->

                            if(tp.point == msTab.msPos?.let { ConvertUtil.anyToInches(it) }){
                                tpsToClear.add(tp)
                            }

                        }

                        pStyle.tps.removeAll(tpsToClear)

                    }
                }
            }
            // A true value gives right-to-left; false gives left-to-right.
            msParaProperty.msBidi?.let { isRTL ->
                msValueCheck(isRTL).let {
                    val dir = if (it) ZWDirection.rtl else ZWDirection.ltr
                    pStyle.direction = dir
                }
            }
            msParaProperty.msOutlineLvl?.msVal?.let {
                // The outline level must be a whole number, or `toInt` throws.
                pStyle.outline = it.toInt()
            }
            msParaProperty.msPStyle?.let { msPStyle ->
                msPStyle.msVal?.let { pStyleType ->
                    docxToZDocConvObj.PARASTYLEIDs[pStyleType]?.let {
                        // Writer style IDs such as "h2" become the number 2 after dropping the
                        // "h". A mapped ID that is not numeric once "h" is removed throws here.
                        pStyle.styleId = it.removePrefix("h").toInt()
                    }
                }

            }

        }
        return pStyle
    }


    /**
     * Sets a hanging indent while keeping margin plus padding constant. It first folds the old
     * padding into the margin, sets padding to the hanging width and the text indent to its
     * negative, then takes the new padding back out. For example, ml 1.0in, pl 0.25in and hanging
     * 0.5 give pl 0.5in, ti -0.5in and ml 0.75in.
     */
    fun getHangingIndent(hangingIndent: Double, paraStyle: PStyle) {
        try {
            // Without both values the fold is skipped. With no margin, only padding and text
            // indent are set.
            if (paraStyle.ml != null && paraStyle.pl != null) {
                val marginLeft = ConvertUtil.removeUnit(paraStyle.ml!!)
                val paddingLeft = ConvertUtil.removeUnit(paraStyle.pl!!)
                val actualMarginLeft = marginLeft + paddingLeft
                paraStyle.ml = "${actualMarginLeft}in"
            }
            paraStyle.pl = "${hangingIndent}in"
            paraStyle.ti = "${-1 * hangingIndent}in"
            // Padding was just set, so this runs whenever a margin exists.
            if (paraStyle.ml != null && paraStyle.pl != null) {
                val marginLeft = ConvertUtil.removeUnit(paraStyle.ml!!)
                val paddingLeft = ConvertUtil.removeUnit(paraStyle.pl!!)
                val updatedMarginLeft = marginLeft - paddingLeft
                paraStyle.ml = "${updatedMarginLeft}in"
            }
        } catch (e: Exception) {
            // Errors are printed, leaving any fields already updated in place.
            e.printStackTrace()
        }
    }
}
