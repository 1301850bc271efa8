package com.zoho.writer.conversion.docxImport.propertyFillers

import com.zoho.writer.conversion.DocxToZdocConversion
import com.zoho.writer.conversion.docxExport.MSConstant.LIST
import com.zoho.writer.conversion.mswModel.word.MSBodyChildNode
import com.zoho.writer.conversion.mswModel.word.MSFrameProperty
import com.zoho.writer.conversion.mswModel.word.MSInd
import com.zoho.writer.conversion.mswModel.word.MSLvl
import com.zoho.writer.conversion.mswModel.word.MSNumPr
import com.zoho.writer.conversion.mswModel.word.MSNumbering
import com.zoho.writer.conversion.mswModel.word.MSParagraph
import com.zoho.writer.conversion.mswModel.word.MSParagraphProperty
import com.zoho.writer.conversion.mswModel.word.MSSpacing
import com.zoho.writer.conversion.mswModel.word.MSTab
import com.zoho.writer.conversion.utils.ConvertUtil
import com.zoho.writer.conversion.utils.isSameParaStyle
import com.zoho.writer.conversion.utils.toZWListStyleData
import com.zoho.writer.conversion.utils.msBooleanCheck
import com.zoho.writer.conversion.utils.msLineRuleToZWLineRule
import com.zoho.writer.conversion.utils.msParaAlignToZWParaAlign
import com.zoho.writer.conversion.utils.msLeaderToZWLeader
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWShape
import com.zoho.writer.docTree.styles.PStyle
import com.zoho.writer.docTree.styles.ZWAlignmentType
import com.zoho.writer.docTree.styles.ZWDefaultParaStyle
import com.zoho.writer.docTree.styles.ZWListParaStyle
import com.zoho.writer.docTree.styles.ZWTabPoints
import com.zoho.writer.docTree.styles.bodyFormat.ListObject
import com.zoho.writer.docTree.styles.bodyFormat.ZWListNumsObj
import kotlin.math.abs

/**
 * Maps Word paragraph properties onto paragraph styles, using the conversion's numbering and the
 * document's list format for list paragraphs.
 */
class ParagraphPropertyFiller(
    private val docxToZDocConvObj: DocxToZdocConversion,
    private val zwDocument: ZWDocument
) {
    fun setNumberingProperty(msNumPr: MSNumPr, zwParaStyle: PStyle): PStyle {
    // Without a numId the style passes through unchanged; when a numId is present, ilvl must be
    // set, or the !! throws.
    val id = msNumPr.numId?.msVal ?: return zwParaStyle
    val iLevel = msNumPr.ilvl.msVal!!
    val msNumbering: MSNumbering? = docxToZDocConvObj.msNumbering
    val msLvl: MSLvl? = msNumbering?.getMSLvl(id, iLevel)
    // A numId or level that the numbering part does not define leaves the style as it was.
    return if (msLvl == null) zwParaStyle
    else {
        val listParaStyle = ZWListParaStyle(msNumPr.toZWListStyleData())
        // A default style is turned into a list style in place and the same object is returned;
        // any other style is replaced by a new list style.
        if (zwParaStyle is ZWDefaultParaStyle) {
            (zwParaStyle).toListParagraphStyle(msNumPr.toZWListStyleData())
            zwParaStyle
        } else {
            listParaStyle
        }
    }
}

/**
 * Errors are printed and swallowed, so space after may already be zeroed when the space-before
 * step fails.
 */
fun setContextualSpacing(msParagraph: MSParagraph, currentPara: ZWParagraph) {
    try {
        val paraProp: MSParagraphProperty? = msParagraph.msParagraphProperty
        val nextBodyChildNode: MSBodyChildNode? = msParagraph.next
        val prevBodyChildNode: MSBodyChildNode? = msParagraph.previous
        if (nextBodyChildNode != null && nextBodyChildNode is MSParagraph) {
            if (isSameParaStyle(msParagraph, nextBodyChildNode)) {
                currentPara.style.spaceAfterParagraph = "0pt"
            }
        }
        if (prevBodyChildNode != null && prevBodyChildNode is MSParagraph) {
            // Space before is cleared only when both paragraphs name the same pStyle explicitly, a
            // stricter test than the one used for space after.
            val i =
                paraProp?.msPStyle != null && paraProp.msPStyle == prevBodyChildNode.msParagraphProperty?.msPStyle
            if (i && isSameParaStyle(msParagraph, prevBodyChildNode)) {
                currentPara.style.spaceBeforeParagraph = "0pt"
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun setParaSpacing(msSpacing: MSSpacing, pStyle: PStyle) {
    val msLine = msSpacing.msLine
    if (msLine != null) {
        var lineSpace =
            if (msSpacing.msLineRule == "atLeast" || msSpacing.msLineRule == "exact") ConvertUtil.twipToPoint(
                msLine
            )
            else ConvertUtil.twipToLineSpace(msLine)
        // Anything below 1 becomes 1, for both kinds of value.
        if (lineSpace < 1) {
            lineSpace = 1.0
        }
        pStyle.lineSpace = lineSpace.toFloat()
    }
    val msAfter = msSpacing.msAfter
    if (msAfter != null) {
        pStyle.spaceAfterParagraph = "${ConvertUtil.twipToPoint(msAfter)}pt"
        // Auto spacing flags are read only when the matching explicit value is present.
        val msAfterAutoSpacing = msSpacing.msAfterAutoSpacing
        if (msAfterAutoSpacing != null) {
            if (msAfterAutoSpacing.msBooleanCheck() == true) {
                pStyle.isAutoSpaceAfter(true)
            }
        }
    }
    val msBefore = msSpacing.msBefore
    if (msBefore != null) {
        pStyle.spaceBeforeParagraph = "${ConvertUtil.twipToPoint(msBefore)}pt"
        val msBeforeAutoSpacing = msSpacing.msBeforeAutoSpacing
        if (msBeforeAutoSpacing != null) {
            if (msBeforeAutoSpacing.msBooleanCheck() == true) {
                pStyle.isAutoSpaceBefore(true)
            }
        }
    }
    val msLineRule = msSpacing.msLineRule
    if (msLineRule != null) {
        pStyle.zWLineRule = msLineRule.msLineRuleToZWLineRule()
    }
}

fun setHangingIndent(hangingIndent: Double, paraStyle: PStyle) {
    try {
      // Existing padding is folded into the margin first, so the total left offset survives. For
      // example, ml 1in, pl 0.25in and hanging 0.5 give ml 0.75in, pl 0.5in and ti -0.5in, and
      // text still starts at 1.25in.
      if (paraStyle.ml != null && paraStyle.pl != null) {
        var actualMarginLeft = ConvertUtil.removeUnit(paraStyle.ml!!) + ConvertUtil.removeUnit(paraStyle.pl!!)
        paraStyle.ml = "${actualMarginLeft}in"
      }
        paraStyle.pl = "${hangingIndent}in"
        paraStyle.ti = "${-1 * hangingIndent}in"
        // If ml was set but pl was not, the margin just drops by the hanging amount.
        paraStyle.ml?.let { marginLeft ->
            paraStyle.pl?.let { paddingLeft ->
                paraStyle.ml = "${ConvertUtil.removeUnit(marginLeft) - ConvertUtil.removeUnit(paddingLeft)}in"
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun setFirstLineIndent(msFirstLine: String, pStyle: PStyle) {
    val firstLineIndent = ConvertUtil.removeUnit(ConvertUtil.anyToInches(msFirstLine))
    // A negative first line means a hanging indent of the same size.
    if (firstLineIndent < 0) {
        setHangingIndent(abs(firstLineIndent), pStyle)
    } else if (pStyle.pl != null) {
            var paddingLeft = ConvertUtil.removeUnit(pStyle.pl!!)
            pStyle.ml?.let { marginLeft ->
                pStyle.ml = "${paddingLeft + ConvertUtil.removeUnit(marginLeft)}in"
            }
    } else if (pStyle is ZWListParaStyle) {
                val id = pStyle.ls_data.id.toString()
                val level = pStyle.ls_data.listLevel
                val listFormat = zwDocument.style.listFormat
                var leftFromLevel: Double? = null
                // With no own padding, the margin comes from the list level. For example, a level
                // with ml 0.5in and pl 0.25in gives ml 0.75in; a total of zero or less is ignored.
                val listNums = listFormat.nums[id] as ZWListNumsObj?
                val listAbstractNums =
                    listNums?.let { listFormat.abstractNums[listNums.abstractNumId] as ListObject? }
                val listLevel = listAbstractNums?.get(LIST.LEVEL + level)
                // Left offset of the list level: its margin plus its padding
                leftFromLevel = listLevel?.paraFormat?.let { paraFormat ->
                    (paraFormat.ml?.let { ConvertUtil.removeUnit(it) } ?: 0.0) + (paraFormat.pl?.let { ConvertUtil.removeUnit(it) }
                        ?: 0.0)
                }
                if (leftFromLevel != null && leftFromLevel > 0) {
                    pStyle.ml = "${leftFromLevel}in"
                }
    }
    // These two run for every branch, including the hanging case.
    pStyle.leftPadding = "0in"
    pStyle.textIndent = "${firstLineIndent}in"
}

fun setLeftMargin(msInd: MSInd, pStyle: PStyle) {
    var leftMargin = msInd.msLeft?.let { ConvertUtil.removeUnit(ConvertUtil.anyToInches(it)) }
    // Padding already carries part of the indent, so it is taken off the margin.
    pStyle.pl?.let {
        leftMargin = leftMargin?.minus(ConvertUtil.removeUnit(it))
    } ?: run {
        val msFirstLine = msInd.msFirstLine
        if (msFirstLine != null && msFirstLine.toDouble() < 0) {
            leftMargin = leftMargin?.minus(ConvertUtil.removeUnit(ConvertUtil.anyToInches(msFirstLine)))
        } else {
            if (pStyle is ZWListParaStyle) {
                var listLevelFormat: ZWDefaultParaStyle?
                val id = pStyle.ls_data.id.toString()
                val level = pStyle.ls_data.listLevel
                val listFormat = zwDocument.style.listFormat
                val listNums = listFormat.nums[id] as ZWListNumsObj?
                val listAbstractNums =
                    listNums?.let { listFormat.abstractNums[listNums.abstractNumId] as ListObject? }
                val listLevel = listAbstractNums?.get(LIST.LEVEL + level)
                listLevelFormat = listLevel?.paraFormat
                leftMargin = leftMargin?.minus(listLevelFormat?.pl?.let { ConvertUtil.removeUnit(it) } ?: 0.0)
            }
        }
    }
    pStyle.ml = "${leftMargin}in"
}


fun MSTab.toZWTabPoints(id: String): ZWTabPoints? {
    // Null when the position is missing or does not convert, or when the alignment is missing or
    // has no mapping.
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



fun processDropCap(msFrameProperty: MSFrameProperty?, dropCapShape: ZWShape, dropCapObj: DropCapPropertyFiller) {
    // No frame property means no drop cap work.
    msFrameProperty?.let {
        dropCapObj.processDropCapProps(it, dropCapShape)
    }
}
}
