/*
 * Converts a document-tree horizontal rule into a VML rectangle that is attached to a run's
 * picture for DOCX export. convert works out the alignment, the width and the top-border stroke
 * settings. It then replaces the pict's child list with a single rect, and fillRectAttributes
 * writes the rect's id, stroke, fill and inline style. When the rule has no explicit width,
 * calculatePageContentWidth derives one from the parent section's page width and margins, or from
 * the document defaults in zwBody. Each step logs and swallows its exceptions, so a failure can
 * leave the rect partly filled.
 */
package com.zoho.writer.conversion.docxExport.PropertyFiller

import com.zoho.writer.conversion.mswModel.word.MSFallBackPictChildNodes
import co.touchlab.kermit.Logger

import com.zoho.writer.conversion.docxExport.util.ExportUtil
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeStrokeProps
import com.zoho.writer.conversion.mswModel.word.MSRect
import com.zoho.writer.conversion.mswModel.word.MSRun
import com.zoho.writer.conversion.mswModel.word.MSTrueFalse
import com.zoho.writer.conversion.utils.ConvertUtil
import com.zoho.writer.conversion.utils.ConvertUtil.anyToInches
import com.zoho.writer.conversion.utils.ConvertUtil.removeUnit
import com.zoho.writer.docTree.nodes.ZWContentSection
import com.zoho.writer.docTree.nodes.ZWHorizontalRule
import com.zoho.writer.docTree.styles.bodyFormat.ZWDefaults

class MSHorizontalRuleFiller (zwDefaults: ZWDefaults) {
    var zwBody: ZWDefaults = zwDefaults

    /**
     * The style string takes hWidth and borderWidth in points, so the rule's height equals its
     * stroke weight; halign is used both as hrAlign and as mso-position-horizontal. A null
     * borderColor leaves strokeColor null.
     */
    private fun fillRectAttributes(msRect: MSRect, hWidth: Float, borderWidth: Float?, halign: String?, borderColor: String?, borderStyle: String?) {
        try {
            msRect.id = "_x0000_i1025"
            msRect.hrAlign = halign
            msRect.filled = MSTrueFalse.f
            msRect.strokeWeight = borderWidth.toString() + "pt"
            val strokeColor = if (borderColor != null) {
                ExportUtil().convertRGBToHex(borderColor)
            } else null
            msRect.strokeColor = strokeColor
            msRect.style = "width:" + hWidth + "pt;height:" + borderWidth + "pt;position:absolute;margin-left:0;margin-top:0;visibility:visible;mso-wrap-style:square;mso-width-percent:0;mso-height-percent:0;mso-wrap-distance-left:9pt;mso-wrap-distance-top:0;mso-wrap-distance-right:9pt;mso-wrap-distance-bottom:0;mso-position-horizontal:" + halign + ";mso-position-horizontal-relative:text;mso-position-vertical:top;mso-position-vertical-relative:line;mso-width-percent:0;mso-height-percent:0;mso-width-relative:margin;mso-height-relative:margin;v-text-anchor:middle"
            val strokeShape = MSFallBackShapeStrokeProps()
            strokeShape.dashStyle = borderStyle
            // The dash style goes on a stroke child element; if the rect's children list is null,
            // nothing is added.
            msRect.children?.add(strokeShape)
        } catch (e: Exception) {
            Logger.e("KMP_Export_Docx::Exception in fillRectAttributes", e)
        }

    }

    fun convert(zwNode : ZWHorizontalRule, msRun: MSRun) {
        val zwHorizontalRuleStyle = zwNode.style
        try{
            // Alignment codes 0, 1 and 2 map to left, center and right; any other value falls back
            // to left.
            var halign: String? = when (zwHorizontalRuleStyle.alignment) {
                0 -> "left"
                1 ->"center"
                2 -> "right"
                else -> "left"
            }

            var hWidth: Float
            // An explicit width is treated as pixels and converted to points; otherwise the page
            // content width, an inch string such as "6.5in", is converted to points.
            hWidth = zwHorizontalRuleStyle.wid?.let { ExportUtil().pixelToPoint(it.toFloat()) }
                ?: run {
                    //calculate width from pageSize and margin
                    val pageContentWidth: String = calculatePageContentWidth(zwNode)
                    ConvertUtil.anyToPoints(pageContentWidth)
                }

            // Only the top border supplies the line's color, width and dash type; missing values
            // default to black, 1pt and solid.
            val hrStyle = zwHorizontalRuleStyle.borders.borderTop

            var borderColor: String = hrStyle?.color?: "rgb(0,0,0)"
            var borderWidth: Float = hrStyle?.width?.let { ConvertUtil.anyToPoints(it) } ?: 1f
            var borderStyle: String = hrStyle?.type?: "solid"

            val rect = MSRect(hr = "t")
            // If the run has no pict, the rect is still filled but attached nowhere; otherwise it
            // replaces any existing pict children.
            msRun.msPict?.let { it.msPictChildNode = arrayListOf<MSFallBackPictChildNodes>().apply { add(rect) } }

            fillRectAttributes(rect, hWidth, borderWidth, halign, borderColor, borderStyle)
        } catch (e: Exception) {
            Logger.e("KMP_Export_DocxException in converting horizontal rule", e)
        }
    }

    /**
     * For example, an 8.5in page width with 1in margins on each side gives "6.5in". If an
     * exception occurs before the subtraction, the result is "0.0in".
     */
    fun calculatePageContentWidth(zwNode: ZWHorizontalRule) : String {
        var pageContentWidth = 0.0
        var pageMarginLeft = 0.0
        var pageMarginRight = 0.0
        var pageWidth = 0.0
        try {
            val parent = zwNode.parent
            if (parent is ZWContentSection) {
                pageMarginLeft = removeUnit(anyToInches(parent.style.ml))
                pageMarginRight = removeUnit(anyToInches(parent.style.mr))
                pageWidth = removeUnit(anyToInches(parent.style.pw))
            } else {
                // Outside a section, only non-null defaults are read; a null default leaves that
                // term at 0.
                zwBody.ml?.let { pageMarginLeft = removeUnit(anyToInches(it)) }
                zwBody.mr?.let { pageMarginRight = removeUnit(anyToInches(it)) }
                zwBody.pw?.let { pageWidth = removeUnit(anyToInches(it)) }
            }

            pageContentWidth = pageWidth - (pageMarginRight + pageMarginLeft)

        } catch (e: Exception) {
            Logger.e("KMP_Export_Docx::Exception in calculating PageContentWidth", e)
        }

        return "" + pageContentWidth + "in"
    }

}
