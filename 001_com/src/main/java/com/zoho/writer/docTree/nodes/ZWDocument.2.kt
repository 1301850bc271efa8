package com.zoho.writer.docTree.nodes

import com.zoho.writer.BaseEventHandler
import com.zoho.writer.TextUtils
import com.zoho.writer.ZWWrapType
import com.zoho.writer.docTree.styles.GeoTransformation
import com.zoho.writer.docTree.styles.VerticalAlign
import com.zoho.writer.docTree.styles.WatermarkInfo
import com.zoho.writer.docTree.styles.ZWAlignmentType
import com.zoho.writer.docTree.styles.ZWBorderValue
import com.zoho.writer.docTree.styles.ZWBorders
import com.zoho.writer.docTree.styles.ZWDefaultParaStyle
import com.zoho.writer.docTree.styles.ZWDefaultTextStyle
import com.zoho.writer.docTree.styles.ZWHeaderType
import com.zoho.writer.docTree.styles.ZWPageNumberFormat
import com.zoho.writer.docTree.styles.ZWParaStyle
import com.zoho.writer.docTree.styles.ZWPositionH
import com.zoho.writer.docTree.styles.ZWPositionV
import com.zoho.writer.docTree.styles.ZWTextBoxStyle
import com.zoho.writer.docTree.styles.ZWTextStyle
import com.zoho.writer.docTree.styles.bodyFormat.Info
import com.zoho.writer.docTree.styles.bodyFormat.ZWDefaults
import com.zoho.writer.utils.DocUtil
import com.zoho.writer.utils.SupportedDateFormats
import com.zoho.writer.utils.Utils
import korlibs.platform.Platform
import kotlin.jvm.JvmOverloads

class ZWDocument() : AbstractZWParentNode<ZWSection>(), ZWTextContainer, ZWTableContainer, BaseEventHandler {

    private lateinit var style: ZWDefaults
    private lateinit var docLocale: String

    /**
     * Creates a page number field in the given header and footer paragraphs,
     * or in the first paragraphs of the first header and footer sections.
     */
    private fun createPageNumberForHeaderAndFooter(
        headerPara: ZWParagraph? = null,
        footerPara: ZWParagraph? = null,
        headerZWAlignmentType: ZWAlignmentType = ZWAlignmentType.left,
        footerZWAlignmentType: ZWAlignmentType = ZWAlignmentType.left,
        pageNoStartsAt: Int = 1,
        pageNoFormat: ZWPageNumberFormat = ZWPageNumberFormat.decimal
    ) {
        // first() throws NoSuchElementException when the document has no header or footer section.
        val headerSection = this.allHeaderSections.first()
        val footerSection = this.allFooterSections.first()
        val hPara: ZWParagraph? = headerPara ?: headerSection.firstChild as? ZWParagraph
        val fPara: ZWParagraph? = footerPara ?: footerSection.firstChild as? ZWParagraph
        // Throws IllegalArgumentException when no paragraph was given and the section's first
        // child is not a paragraph.
        require(hPara?.section is ZWHeaderSection) { "ERROR!!! Header paragraph must belong to header section" }
        require(fPara?.section is ZWFooterSection) { "ERROR!!! Header paragraph must belong to header section" }
        headerSection?.createPageNumberUsingPara(
            hPara, headerZWAlignmentType, pageNoStartsAt, pageNoFormat
        )
        footerSection?.createPageNumberUsingPara(
            fPara, footerZWAlignmentType, pageNoStartsAt, pageNoFormat
        )
    }

    /**
     * This will return custom text style id.
     */
    fun saveCustomTextFormat(textStyle: ZWTextStyle, styleName: String): String {
        // Works on a clone so that stripping attributes does not change the caller's style object.
        val newTextStyle: ZWTextStyle = (textStyle.clone() as ZWTextStyle)
        removeRedundantTextStyleAttributes(newTextStyle)
        newTextStyle.info = Info(Id = "DefaultParagraphFont", Name = styleName, Custom = true)
        val custId = Utils.getRandomNumber(8).toString()
        this.style.styles.char[custId] = newTextStyle
        return custId
    }

    /**
     * This will return custom paragraph style id.
     */
    fun saveCustomParaFormat(paraStyle: ZWParaStyle, styleName: String): String {
        val newParaStyle = paraStyle.toZWDefaultParaStyle()
        // Only heading levels 1 to 6 have a base style, stored under keys such as "h3". The custom
        // style is merged over it, so attributes it leaves unset are taken from that heading.
        val headingStyle: ZWDefaultParaStyle? = if (newParaStyle.hd != null && (1..6).contains(newParaStyle.hd?.toInt())) {
            this.style.styles.para["h${newParaStyle.hd}"]
        } else {
            null
        }
        // This must run after the heading lookup, because it clears hd. Reordering would always
        // skip the h1 to h6 base style.
        this.removeRedundantDefaultParaStyleAttributes(newParaStyle)
        val mergedStyle = (if (headingStyle != null) {
            DocUtil.mergeStyleObject(headingStyle, newParaStyle, ZWDefaultParaStyle.serializer())
        } else {
            newParaStyle
        }) as ZWDefaultParaStyle
        mergedStyle.info = Info("h0", "h0", styleName, Custom = true)
        val custId = Utils.getRandomNumber(8).toString()
        // The paragraph map key carries an "h" prefix but the returned id does not. For example,
        // 12345678 is stored as "h12345678", while character styles at 69 use the bare id.
        this.style.styles.para["h$custId"] = mergedStyle
        return custId
    }

    private fun removeRedundantDefaultParaStyleAttributes(paraStyle: ZWDefaultParaStyle) {
        paraStyle.let {
            it.hd = null
            it.ls_data = null
            it.ps_type = null
            it.tc = null
            it.code = null
            it.textFormat?.let { textFormat -> this.removeRedundantTextStyleAttributes(textFormat) }
        }
    }

    private fun removeRedundantTextStyleAttributes(textStyle: ZWDefaultTextStyle) {
        textStyle.let {
            it.va = null
            it.char_sty = null
            it.tc = null
            it.tc = null
            it.info = null
            it.st = null
            it.st = null
            if (it is ZWTextStyle) {
                it.tooltip = null
                it.url = null
            }
        }
    }

    /**
     * This method should be used to set locale
     * @param locale - locale code for the document (like 'en', 'as', 'ta', etc..)
     */
    @JvmOverloads
    fun changeLocale(locale: String, supportedDateFormats: String? = null) {
        // getLocale throws until this has run, because docLocale is lateinit.
        docLocale = locale
        this.style.language = locale
        // Falls back to DDMMYYYY when no format is given.
        this.style.dateFmt = supportedDateFormats ?: SupportedDateFormats.DDMMYYYY
    }

    /**
     * This method should be used to get locale
     */
    fun getLocale() = docLocale

    override fun getContentString(): String {
        val stringBuilder = StringBuilder()
        // Section contents are joined with no separator.
        this.allSections.forEach { section ->
            stringBuilder.append(section.getContentString())
        }
        return stringBuilder.toString()
    }

    /**
     * This will create a watermark section with style and tb
     */
    fun createTextWaterMark(
        text: String,
        fontFamily: String = "Arimo",
        fontSize: Float = 70f,
        color: String = "rgb(191,191,191)",
        orientation: String = "diagonal",
    ) {
        // Ensures there is at least one header to host the watermark.
        if (this.allHeaderSections.isEmpty()) {
            this.createHeaderSection(ZWHeaderType.Default).style.sid = "default_header"
        }
        // Each header section gets its own floating object and text box section, so the watermark
        // shows under every header type.
        this.allHeaderSections.forEach { section ->
            val para =
                section.allChildren.firstOrNull() as? ZWParagraph
                    ?: section.createParagraph()
            val textStyle = ZWTextStyle()
            textStyle.ff = fontFamily
            textStyle.fgc = color
            textStyle.size = fontSize
            val dimension: ZWDimension =
                TextUtils.getCharSize(text, textStyle, null, if (Platform.isJsOrWasm) null else TextUtils.fontManager)
            // Only the exact string "diagonal" tilts the watermark, by 320; any other orientation
            // leaves it unrotated.
            val rotation = if (orientation == "diagonal") 320 else 0
            val tbStyle =
                this.getWaterMarkTextBoxStyle(
                    height = dimension.height + 50,
                    width = dimension.width + 20,
                    rotation = rotation
                )
            para.appendChild(
                ZWFloatObj(
                    0,
                    0,
                    "image",
                    tbStyle
                )
            )
            // The text box section is keyed by the style id, which links it to the floating object
            // added above.
            this.createWMTextBoxSection(tbStyle.id, text, fontFamily, color, fontSize)
        }
    }

    /**
     * This will create a watermark section with style and tb
     */
    @JvmOverloads
    fun createTextWaterMark(
        text: String,
        fontFamily: String = "Arimo",
        fontSize: Float = 70f,
        color: String = "rgb(191,191,191)",
        style: ZWTextBoxStyle
    ) {
        // Unlike the other overload, this one creates no header, so it adds nothing when none
        // exist. It always appends a new paragraph.
        this.allHeaderSections.forEach { section ->
            val para =
                section.createParagraph()
            // Each header gets its own copy of the given style.
            val tbStyle = style.clone() as ZWTextBoxStyle
            para.appendChild(ZWFloatObj(0, 0, "image", tbStyle))
            this.createWMTextBoxSection(tbStyle.id, text, fontFamily, color, fontSize)
        }
    }

    /**
     * This will just provide text box section, it will be used to create text box watermarks
     */
    private fun createWMTextBoxSection(
        sid: String,
        text: String,
        ff: String,
        fgc: String,
        size: Float
    ) {
        val section = this.createTextBoxSection(sid)
        val para = section.createParagraph()
        val textStyle = ZWTextStyle()
        textStyle.ff = ff
        textStyle.fgc = fgc
        textStyle.size = size
        para.createText(text = text, txtStyle = textStyle)
    }

    /**
     * Text box style helper for watermark
     */
    private fun getWaterMarkTextBoxStyle(height: Float, width: Float, unit: String = "px", rotation: Int = 320): ZWTextBoxStyle {
        val textBoxStyle = ZWTextBoxStyle(height, unit, width, unit)
        textBoxStyle.wrapType = ZWWrapType.behind
        textBoxStyle.wm_info = WatermarkInfo.text
        textBoxStyle.rotation = rotation
        textBoxStyle.geo_transformation = GeoTransformation.defaultTrue
        textBoxStyle.positionH =
            ZWPositionH(hRelTo = "margin", hAlign = "align", value = "center")
        textBoxStyle.positionV =
            ZWPositionV("center", "margin", "align")
        textBoxStyle.render_type = "float"
        textBoxStyle.verticalAlign = VerticalAlign.middle
        textBoxStyle.bgc = "none"
        textBoxStyle.borders = ZWBorders().apply {
            this.all = ZWBorderValue.defaultBorder.also {
                // A zero width keeps the border invisible.
                it.width = "0px"
                it.type = "dashed"
            }
        }
        return textBoxStyle
    }

}
