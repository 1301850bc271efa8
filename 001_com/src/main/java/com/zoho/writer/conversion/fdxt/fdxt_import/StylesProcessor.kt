/*
 * Maps parsed page layout, per-element paragraph and font settings, and inline text runs onto the
 * document model's section, paragraph and text styles. processHeadingsStyles drives the paragraph
 * path: for each element type it finds or creates an h-numbered paragraph style, records that
 * number in the shared headingMap, then fills paragraph, text and info fields from the element.
 * headingMap is read and written across iterations, so the order of the element settings decides
 * whether a returnKey target already has a style number. The fixed 1.5in left and 1in right page
 * margins set in processPageLayout are the same ones subtracted from indents in
 * applyParagraphProperties, which expects pageWidth as an inch string such as "8.5in".
 */
package com.zoho.writer.conversion.fdxt.fdxt_import

import com.zoho.writer.conversion.docxExport.util.WebFontsUtil
import com.zoho.writer.conversion.fdxt.FdxtUtil
import com.zoho.writer.conversion.fdxt.constants.ConversionConstants
import com.zoho.writer.docTree.styles.PStyle
import com.zoho.writer.docTree.styles.ZWContentSectionStyle
import com.zoho.writer.docTree.styles.ZWDefaultParaStyle
import com.zoho.writer.docTree.styles.ZWDefaultTextStyle
import com.zoho.writer.docTree.styles.ZWPageOrientation
import com.zoho.writer.docTree.styles.ZWTextStyle
import com.zoho.writer.docTree.styles.bodyFormat.Info
import com.zoho.writer.docTree.styles.bodyFormat.ParaUIInfo
import com.zoho.writer.docTree.styles.bodyFormat.ZWDefaults
import com.zoho.writer.ds.ZWMap

import unnamed.Behavior
import unnamed.ElementSettings
import unnamed.PageLayout
import unnamed.ParagraphBase
import unnamed.Text
import unnamed.TextBase

/**
 * Holds no state; each companion function changes only the style objects passed to it.
 */
class StylesProcessor {
    companion object {

        fun processPageLayout(style: ZWContentSectionStyle, pageLayout: PageLayout?){
            if(pageLayout != null){
                // Source values are divided by 72 to give inches, so 72 becomes "1in"; a null
                // value leaves the existing margin untouched.
                pageLayout.topMargin?.div(72)?.also {
                    style.setMarginTop("${it}in")
                }
                pageLayout.bottomMargin?.div(72)?.also {
                    style.setMarginBottom("${it}in")
                }
                pageLayout.headerMargin?.div(72)?.also {
                    style.ht = "${it}in"
                }
                pageLayout.footerMargin?.div(72)?.also {
                    style.fb = "${it}in"
                }
                style.ph = "${pageLayout.pageSize?.height}in"
                style.pw = "${pageLayout.pageSize?.width}in"
                style.or = ZWPageOrientation.Portrait //TODO: Can be hardcoded as portrait?
                // Side margins are fixed rather than read from the layout, and
                // applyParagraphProperties relies on these same 1.5in and 1in values.
                style.setMarginLeft("1.5in")
                style.setMarginRight("1in")
                style.bgc = pageLayout.backgroundColor?.let { FdxtUtil.convert12DigitHexColor(it) }
            }
        }

        /**
         * When paraStyles is null, new styles are still built and filled but never registered.
         */
        fun processHeadingsStyles(paraStyles : ZWMap<String,ZWDefaultParaStyle>?, fdxtStyles : List<ElementSettings>?,headingMap: MutableMap<String,String>,pageWidth:String) {
            fdxtStyles?.forEach { it ->
                var paraProps = paraStyles?.get("h${headingMap[it.paragraphSpec.type]}")
                // A missing style, including one for a type not yet in headingMap (which looks up
                // "hnull"), gets a new style named h plus a random number from 1000 to 999999.
                if(paraProps == null) {
                    val range = (1000..999999)
                    val randomNumber = range.random()
                    val newStyleName = "h$randomNumber"
                    paraProps = ZWDefaultParaStyle(info = Info())
                    paraStyles?.put(newStyleName,paraProps)
                    // Storing the number before applyParagraphProperties runs lets that call set
                    // the style's hd from headingMap.
                    headingMap[it.paragraphSpec.type] = randomNumber.toString()
                }
                applyParagraphProperties(paraProps,it.paragraphSpec,headingMap,pageWidth)
                paraProps.apply {
                    // A style without a text format gets an empty one so that the font settings
                    // have somewhere to go.
                    if(textFormat == null) {
                        textFormat = ZWDefaultTextStyle()
                    }
                    processTextStyles(textFormat!!,it.fontSpec)
                    processInfo(info,it.behavior,headingMap)
                    info.csName = it.paragraphSpec.type
                }
            }
        }

        private fun processTextStyles(zwTextFormat: ZWDefaultTextStyle, fontSpec : TextBase) {

            // Colours are assigned even when the source has none, so a missing colour clears an
            // earlier value; size is written only when present.
            zwTextFormat.bgc = fontSpec.background?.let { FdxtUtil.convert12DigitHexColor(it) }

            zwTextFormat.fgc = fontSpec.color?.let { FdxtUtil.convert12DigitHexColor(it) }

            fontSpec.size?.toFloat()?.also { zwTextFormat.size = it }

            // Style is a plus-joined list: "Bold+Underline+Strikeout" sets fw to bold and td to
            // "underline, line-through". Unknown tokens are ignored, and SuperScript and SubScript
            // share va, so the last one wins.
            fontSpec.style?.split("+")?.forEach {
                when (it) {
                    "Italic" -> zwTextFormat.fs = "italic"
                    "SuperScript" -> zwTextFormat.va = "SuperScript"
                    "Bold" -> zwTextFormat.fw = "bold"
                    "SmallCaps" -> zwTextFormat.fv = "small-caps"
                    "AllCaps" -> zwTextFormat.fv = "AllCaps"
                    "Underline" -> zwTextFormat.td = "underline"
                    "SubScript" -> zwTextFormat.va = "SubScript"
                    "Strikeout" -> zwTextFormat.td =
                        if (zwTextFormat.td != null) zwTextFormat.td + ", line-through" else "line-through"
                }
            }
        }

        private fun processInfo(info: Info, behavior: Behavior, headingMap: MutableMap<String,String>){
            behavior.returnKey?.also {
                // The return key names an element type; it resolves to that type's style, or to h0
                // when the type has no number yet, for example because its settings come later in
                // the list.
                val key = headingMap[it]?.run {
                    "h$this"
                }?: "h0"
                info.next = key
                info.basedOn = "h107"
            }
        }

        /**
         * Only non-null source fields are written; indents are converted against the fixed page
         * margins.
         */
        fun applyParagraphProperties(zwParagraphStyle: PStyle, paragraph: ParagraphBase,headingMap: MutableMap<String, String>,pageWidth:String) {
            paragraph.type.also {
                if(headingMap.containsKey(it)){
                    // The stored value must parse as an Int, otherwise toInt throws
                    // NumberFormatException.
                    val key = headingMap[it].run {
                        this?.toInt()
                    }
                    zwParagraphStyle.hd = key
                }
            }
            paragraph.firstIndent?.also {
                zwParagraphStyle.ti = "${it}in"
            }
            paragraph.leftIndent?.also {
                // The 1.5in left page margin is taken off the indent
                var ml = it.toFloat().minus(1.5f)
                // Negative results clamp to zero: 2.0 gives 0.5in and 1.0 gives 0.0in.
                ml = if(ml>=0) ml else 0f

                zwParagraphStyle.ml = "${ml}in"
            }
            paragraph.rightIndent?.also {
                // Right indent becomes the distance from the right page edge, less the 1in right margin
                val pgWidth = pageWidth.replace("in", "").toFloat()
                var mr =(it.toFloat().minus(0))
                // With an 8.5in page, indent 6.0 gives 8.5 - 6.0 - 1 = 1.5in and 7.8 clamps to
                // 0.0in; a zero or negative indent becomes 0, then -1, then clamps to 0.0in.
                mr = if(mr>0) pgWidth-it.toFloat() else 0f
                mr = mr.minus(1.0f)
                mr = if(mr>=0) mr else 0f

                zwParagraphStyle.mr = "${mr}in"
            }
            paragraph.spaceBefore?.also {
                zwParagraphStyle.sb = "${it}pt"
            }
            paragraph.spaceAfter?.also {
                zwParagraphStyle.sa = "${it}pt"
            }
            paragraph.spacing?.also {
                zwParagraphStyle.ls = it.toFloat()
            }
            paragraph.startsNewPage?.also {
                // Any value other than "No", in any letter case, sets en_pb to true.
                zwParagraphStyle.en_pb = !("No".equals(it, ignoreCase = true))
            }
            paragraph.alignment?.apply {
                // An alignment with no entry in alignmentMapString leaves the current alignment
                // unchanged.
                ConversionConstants.alignmentMapString[this]?.run {
                    zwParagraphStyle.paragraphAlignment = this
                }
            }
        }

        /**
         * A null zwTextFormat turns every write into a no-op; unlike processTextStyles, a missing
         * size is written here as null.
         */
        fun processInlineTextStyles(zwTextFormat: ZWTextStyle?, node: Text){

            zwTextFormat?.bgc = node.background?.let { FdxtUtil.convert12DigitHexColor(it) }

            zwTextFormat?.fgc = node.color?.let { FdxtUtil.convert12DigitHexColor(it) }

            zwTextFormat?.size = node.size?.toFloat()

            // Courier Prime is the default face; a source font replaces it only if it is a web
            // font or has a web-font alternative, otherwise the default stays.
            zwTextFormat?.ff = "Courier Prime"

            node.font?.also { font ->
                if(!WebFontsUtil().isWebFont(font)){
                    WebFontsUtil().getAlternativeWebFont(font)?.also { alternateFont ->
                        zwTextFormat?.ff = alternateFont.fontName
                    }
                }else{
                    zwTextFormat?.ff = font
                }
            }

            // Same token handling as processTextStyles, applied to the inline run.
            node.style?.split("+")?.forEach {
                when (it) {
                    "Italic" -> zwTextFormat?.fs = "italic"
                    "SuperScript" -> zwTextFormat?.va = "SuperScript"
                    "Bold" -> zwTextFormat?.fw = "bold"
                    "SmallCaps" -> zwTextFormat?.fv = "small-caps"
                    "AllCaps" -> zwTextFormat?.fv = "AllCaps"
                    "Underline" -> zwTextFormat?.td = "underline"
                    "SubScript" -> zwTextFormat?.va = "SubScript"
                    "Strikeout" -> zwTextFormat?.td =
                        if (zwTextFormat?.td != null) zwTextFormat?.td + ", line-through" else "line-through"
                }
            }

        }

        /**
         * Builds one UI visibility entry for each paragraph style in defaults.styles.para.
         */
        fun fillStyleUIInfo(defaults: ZWDefaults){
            defaults.styles.para.forEach {
                // Each paragraph style key is expected to be h followed by an integer; any other
                // key makes toInt throw.
                val numberHeading = it.key.substring(1).toInt()
                // h3 to h9 are marked semihidden and paired with the style one level up, so h4
                // pairs with h3; other keys, including the randomly numbered ones from
                // processHeadingsStyles, are visible.
                if(numberHeading in 3..9){
                    defaults.styleUIInfo.para["h$numberHeading"] = ParaUIInfo("semihidden","h${numberHeading-1}")
                }else{
                    defaults.styleUIInfo.para["h$numberHeading"] = ParaUIInfo("visible")
                }
            }

        }
    }
}
