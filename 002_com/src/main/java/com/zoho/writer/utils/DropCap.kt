/*
 * Builds, edits and removes a paragraph's dropcap: a floating shape that holds one character and
 * sits among the paragraph's children. createDropCapStyle decodes a default shape and runs the
 * text format, fill, height and position steps on that shape data. The paragraph then inserts the
 * shape, and updateImageShapeStyle copies the resulting image url, position, size, wrap and
 * margins onto the shape's style. editDropCap and changeDropCapType find the existing dropcap,
 * change its shape data and call updateImageShapeStyle again so the style keeps matching.
 * removeDropcap turns a one-character dropcap back into a text node.
 */
package com.zoho.writer.utils

import com.zoho.writer.docTree.nodes.ZWContentSection
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWRun
import com.zoho.writer.docTree.nodes.ZWShape
import com.zoho.writer.docTree.nodes.ZWText
import com.zoho.writer.docTree.styles.ZWDropCapData
import com.zoho.writer.docTree.styles.ZWDropCapShapeData
import com.zoho.writer.docTree.styles.ZWPositionH
import com.zoho.writer.docTree.styles.ZWPositionV
import com.zoho.writer.docTree.styles.ZWShapeContentParagraph
import com.zoho.writer.docTree.styles.ZWShapeData
import com.zoho.writer.docTree.styles.ZWShapeGradientOffset
import com.zoho.writer.docTree.styles.ZWShapeStyle
import com.zoho.writer.docTree.styles.ZWShapeTextBodyPortion
import com.zoho.writer.docTree.styles.ZWStyle
import com.zoho.writer.docTree.styles.ZWTextStyle
import com.zoho.writer.ds.ZWArrayList

import java.util.Locale

import kotlinx.serialization.json.Json

/**
 *  Document Updation Class For Adding, removing DropCaps, applying its Format
 */
object DropCap {
    fun createDropCapStyle(
        para: ZWParagraph, dropStyle: String, character: String, imgUrl: String? = null, bytes: ZWParagraph.ShapeBytes? = null, insertNew: Boolean = false
    ): ZWShape {
        // Lenient decoding that skips unknown keys, so JSON fields that the data class lacks are
        // ignored rather than failing the decode.
        val json = Json { isLenient = true; ignoreUnknownKeys = true }
        val dropCapShapeDataProp = json.decodeFromString(ZWDropCapShapeData.serializer(), DefaultShapeData.getShape())
        // Replaces the id from the default JSON with a fresh random 7-character id for this
        // dropcap.
        dropCapShapeDataProp.nonVisualShapeProps.nonVisualDrawingProps.id = Utils.getRandomString(7)
        var index = -1
        var textStyle: ZWStyle? = null
        // the last text run or dropcap shape gives the position and format of the dropcap
        for (child in para.children) {
            // Later children overwrite earlier ones: with text runs starting at 0 and 12, index
            // ends as 12.
            if (child is ZWText) {
                index = child.start
                textStyle = child.style
            }
            else if (child is ZWShape && child.style.shapeData is ZWDropCapShapeData) {
                index = child.start
                textStyle = child.style
            }
        }
        // index stays -1 only when the paragraph has neither a text child nor a dropcap shape.
        if (index == -1) throw IllegalStateException("Error no text to replace a dropcap")
        if (textStyle === null) throw IllegalStateException("Error format to place a dropcap")

        // Order matters: fillDropcap sets dropcapData.style, which updateDropcapHeight reads to
        // choose the font size, so fill must run before height.
        updateDropcapTextFormats(dropCapShapeDataProp, character, textStyle)
        fillDropcap(dropStyle, dropCapShapeDataProp, imgUrl)
        updateDropcapHeight(dropCapShapeDataProp)
        // If the decoded dropcapData already has type "DROP", this returns early and leaves the
        // default position unchanged.
        updateDropcapPosition(dropCapShapeDataProp, "DROP", para)
        // This wrap replaces the default shape's wrap, and updateImageShapeStyle later copies it
        // onto the shape style.
        dropCapShapeDataProp.wrapType = "square"

        dropCapShapeDataProp.textBody?.shapeTextBodyProps?.inset = ZWShapeGradientOffset(0F, 0F, 0F, 0F)
        dropCapShapeDataProp.mr = Constant.DEFAULT_MARGIN_RIGHT_VAL

        para.style.dropCapPresent = true
        // The 59 by 59 size is provisional; updateImageShapeStyle below overwrites it with the
        // dimension set by the height step.
        val htmlZwShape = para.createDropShapeObj(index, ZWShapeStyle(59F, 59F, dropCapShapeDataProp), index, insertNew)

        // When given, the bytes and name are attached to the created shape directly.
        if (bytes != null) {
            htmlZwShape.imageFillBytes = bytes.bytes
            htmlZwShape.name = bytes.name
        }

        updateImageShapeStyle(htmlZwShape.style, dropCapShapeDataProp)
        return htmlZwShape
    }

    /**
     * Horizontal offset is absolute to the column and vertical offset absolute to the paragraph.
     * Missing values fall back to position 0, size 59, wrap "front" and, for all four margins, the
     * default right margin value.
     */
    fun updateImageShapeStyle(shapeStyle: ZWShapeStyle, defaultShapeData: ZWDropCapShapeData) {
        val shapeProp = defaultShapeData.properties
        shapeStyle.imgSrc = shapeProp?.fill?.pictureFill?.value?.url.orEmpty()
        val pl = shapeProp?.transformProperties?.position?.left ?: 0F
        val pt = shapeProp?.transformProperties?.position?.top ?: 0F
        shapeStyle.zwPositionH = ZWPositionH(pl, "column", "absolute")
        shapeStyle.zwPositionV = ZWPositionV(null, "paragraph", "absolute", pt)
        shapeStyle.width = shapeProp?.transformProperties?.dimension?.width ?: 59F
        shapeStyle.height = shapeProp?.transformProperties?.dimension?.height ?: 59F

        shapeStyle.wrapType = defaultShapeData.wrapType ?: "front"
        shapeStyle.render_type = "float"
        shapeStyle.mr = defaultShapeData.mr ?: Constant.DEFAULT_MARGIN_RIGHT_VAL
        shapeStyle.ml = defaultShapeData.ml ?: Constant.DEFAULT_MARGIN_RIGHT_VAL
        shapeStyle.mb = defaultShapeData.mb ?: Constant.DEFAULT_MARGIN_RIGHT_VAL
        shapeStyle.mt = defaultShapeData.mt ?: Constant.DEFAULT_MARGIN_RIGHT_VAL
    }

    /**
     * @param dropStyle : dropcap style, "normal", a fill style or an image style
     * @param shapeData dropcap shape properties, sets fill, stroke and font color
     * @param imgUrl image url to fill, needed for image styles
     */

    fun fillDropcap(
        dropStyle: String, shapeData: ZWDropCapShapeData, imgUrl: String? = null
    ): ZWDropCapShapeData {
        val shapeProp = shapeData.properties
        val dropcapht: Float? = shapeProp?.transformProperties?.dimension?.height

        // Only the first paragraph and first portion of the shape text are touched; this portion
        // later gets the font color.
        val firstPortion = shapeData.textBody?.shapeTextParas?.get(0)?.portions?.get(0)
        var dropcapData = shapeData.dropcapData

        // The geometry is reset to RECT on every call, so a ROUND_RECT from an earlier greenfill
        // does not carry over to another style.
        shapeProp?.geometry?.preset?.apply { type = "RECT" }

        val dropProp = ZWArrayList<Any>()
        // "normal" passes "NONE" as the fill color, leaving the shape unfilled.
        if (dropStyle == "normal") {
            dropProp.add("NONE")
            InsertShape.modifyShapeProperty("fillcolor", dropProp, shapeData)
        } else if (dropStyle.contains("fill")) {
            var customFill = listOf(68, 200, 245)
            if (dropStyle == "greenfill") {
                customFill = listOf(151, 201, 124)
                shapeData.properties?.geometry?.preset?.apply {
                    type = "ROUND_RECT"
                }
            }
            for (`val` in customFill) dropProp.add(`val`)
            InsertShape.modifyShapeProperty("fillcolor", dropProp, shapeData)
        } else {
            val imgCdnZWStaticPath = "https://cdn.example/writer/"
            val fingerPrintPath = "images/common/dropcap/png/$dropStyle.png"
            // Image styles use the given url or the style's default image, and the dropcap height,
            // when known, is passed twice after the url.
            val url = imgUrl ?: (imgCdnZWStaticPath + fingerPrintPath)
            dropProp.add(url)
            if (dropcapht != null) {
                dropProp.add(dropcapht.toFloat())
                dropProp.add(dropcapht.toFloat())
            }
            InsertShape.modifyShapeProperty("fillimage", dropProp, shapeData)
        }
        // The same list is reused: cleared, then set to "NONE" so every style ends with no stroke.
        dropProp.clear()
        dropProp.add("NONE")
        InsertShape.modifyShapeProperty("strokecolor", dropProp, shapeData)

        // The font color is looked up by style name; a style missing from the map gives null.
        firstPortion?.props?.fill?.solidFill?.color?.apply { fillColorRGB = Constant.DROPCAP_FONT_COLORS_MAP[dropStyle] }

        // the dropcapData takes the given style, created when missing
        dropcapData = dropcapData?.apply { style = dropStyle } ?: ZWDropCapData(style = dropStyle)
        shapeData.dropcapData = dropcapData
        return shapeData
    }

    /**
     * @param text: character that replace the selected text in documents
     * @param format: format of the replaced text
     */
    fun updateDropcapTextFormats(shapeData: ZWShapeData, text: String, format: ZWStyle) {
        val sPara: ZWShapeContentParagraph? = shapeData.textBody?.shapeTextParas?.get(0)
        // Tightens the portion's line spacing to 0.7 so the large character fits the shape.
        sPara?.style?.spacing?.line?.percent = 0.7f
        val sPortion: ZWShapeTextBodyPortion? = sPara?.portions?.get(0)
        sPortion?.text = text
        sPortion?.props?.font?.fontFamily?.name = "Roboto"
    }

    /**
     * @param shapeData : dropcap shape properties, updates size, text size, dropcapData.linestodrop
     * @param value: how many rows dropcap takes up vertically
     */
    fun updateDropcapHeight(
        shapeData: ZWDropCapShapeData, value: Int = 3
    ): ZWDropCapShapeData {
        // The shape is kept square: the same pixel value goes to height and width.
        val linesToDropPx = calculateLinesToDropHeight(value)
        val dropcapData = shapeData.dropcapData
        val shapeProp = shapeData.properties
        shapeProp?.transformProperties?.dimension?.height = linesToDropPx
        shapeProp?.transformProperties?.dimension?.width = linesToDropPx
        dropcapData?.linestodrop = value

        val firstPortion = shapeData.textBody?.shapeTextParas?.get(0)?.portions?.get(0)
        // For 3 lines, 59 px: a "normal" style gets a size proportional to 59, and any other style
        // gets 59 / 2 = 29.5.
        firstPortion?.props?.size = if (dropcapData?.style == "normal") InsertShape.getProportionalSize(linesToDropPx) else (linesToDropPx / 2)
        return shapeData
    }

    /**
     * Each row counts 23 px, and 10 px is taken off when the product is at least 40. For example,
     * 1 line gives 23, raised to 40; 3 lines give 69 - 10 = 59; 4 lines give 92 - 10 = 82.
     */
    fun calculateLinesToDropHeight(value: Int): Float {
        val DROPCAP_ROW_HEIGHT = 23
        var linesToDropPx = DROPCAP_ROW_HEIGHT * value
        linesToDropPx = if (linesToDropPx < 40) 40 else linesToDropPx - 10
        return linesToDropPx.toFloat()
    }

    /**
     * @param shapeData : dropcap shape properties, update position of dropcap
     * @param value: MARGIN - | DROP - with the text
     * @param refresh: doesn't change the position | used by FOR refreshing style ONLY
     */
    fun updateDropcapPosition(
        shapeData: ZWDropCapShapeData, value: String, para: ZWParagraph, refresh: Boolean = false
    ): ZWDropCapShapeData {
        // With refresh set, the stored type is reapplied. Without it, asking for the type already
        // stored returns at once with nothing changed.
        var value = value
        val dcTransform = shapeData.properties?.transformProperties
        val dcPosition = dcTransform?.position
        if (refresh) {
            value = (shapeData.dropcapData?.type ?: "")
        } else if (shapeData.dropcapData?.type == value) return shapeData
        // MARGIN moves the dropcap left into the section margin by its width plus 5, capped at the
        // margin. For example, width 59 gives 64: a 72 px margin leaves left at -64, while a 50 px
        // margin gives -50.
        if (value == "MARGIN") {
            val sec = para.section
            if (sec is ZWContentSection) {
                val margin_left = ConvertUtil.anyToPx(sec.style_2.ml)
                var dropcapWid = (dcTransform?.dimension?.width?.plus(5) ?: 0.0F)
                if (dropcapWid > margin_left) dropcapWid = margin_left.toFloat()
                dcPosition?.top = 7F
                dcPosition?.left = -dropcapWid
            }
        } else {
            // Every value other than MARGIN places the dropcap at the paragraph's left edge, 7
            // below the top.
            dcPosition?.top = 7F
            dcPosition?.left = 0F
        }
        shapeData.dropcapData?.type = value
        shapeData.dropcapData?.mr = Constant.DEFAULT_MARGIN_RIGHT_VAL
        return shapeData
    }

    /**
     * Returns silently when the paragraph has no dropcap. For each action, data[0] is cast to the
     * type that action expects. An action not listed only resyncs the shape style.
     */
    fun editDropCap(para: ZWParagraph, action: String, data: ZWArrayList<Any>) {
        val dropcap = getDropCapInPara(para) ?: return
        val shapeDataProp = dropcap.style.shapeData as ZWDropCapShapeData
        when (action) {
            "fillcolor", "fillimage" -> {
                // fillimage appends two fixed numbers after the caller's entries, changing the
                // caller's list.
                if (action == "fillimage") {
                    data.add(1600)
                    data.add(730)
                }
                InsertShape.modifyShapeProperty(action, data, shapeDataProp)
            }

            "fontcolor", "bold", "italic", "underline", "superscript", "subscript", "strikethrough", "fontname", "fontsize" -> {
                var modData = data
                // A fontcolor given as a string is converted to an RGB array first; other formats
                // pass data unchanged.
                if (action == "fontcolor" && data[0] is String) modData = InsertShape.getRGBColorToArray(data[0] as String)
                InsertShape.processTxtFormat(action, modData, shapeDataProp)
            }

            "marginright" -> shapeDataProp.mr = data[0] as String
            "marginbottom" -> shapeDataProp.mb = data[0] as String
            "LINESTODROP" -> updateDropcapHeight(shapeDataProp, data[0] as Int)
            "position" -> {
                val value = (data[0] as String).uppercase(Locale.ROOT)
                // "none" in any letter case removes the dropcap and returns before the style sync,
                // since the shape is gone.
                if (value == "NONE") {
                    removeDropcap(para)
                    return
                }
                updateDropcapPosition(shapeDataProp, value, para)
            }

            "stroke_color" -> {
                var modData = data
                if (data[0] is String) modData = InsertShape.getRGBColorToArray(data[0] as String)
                InsertShape.modifyShapeProperty("strokecolor", modData, shapeDataProp)
            }

            "borderstyle" -> InsertShape.modifyShapeProperty(action, data, shapeDataProp)
            "borderwidth" -> {
                // The width string is converted to pixels, and the caller's list is replaced by
                // that single float.
                var width = ConvertUtil.anyToPx(data[0] as String).toFloat()
                data.clear()
                data.add(width)
                InsertShape.modifyShapeProperty(action, data, shapeDataProp)
            }
        }
        // Every edit ends here, so the shape style reflects the changed shape data.
        updateImageShapeStyle(dropcap.style, shapeDataProp)
    }

    /**
     * When no dropcap exists, one is created from the given character. Otherwise the existing one
     * keeps its character and only its style changes.
     */
    fun changeDropCapType(para: ZWParagraph, dropStyle: String, character: String) {

        val dropcap = getDropCapInPara(para)
        if (dropcap == null) createDropCapStyle(para, dropStyle, character) else {
            val shapeDataProp = dropcap.style.shapeData as ZWDropCapShapeData
            val index = dropcap.index
            fillDropcap(dropStyle, shapeDataProp)
            // Height is recomputed with the stored line count (3 if unset), because the font size
            // rule depends on the new style.
            updateDropcapHeight(shapeDataProp, shapeDataProp.dropcapData?.linestodrop ?: 3)
            updateImageShapeStyle(dropcap.style, shapeDataProp)
        }
    }

    /**
     * Returns the first child whose shape data is dropcap data.
     */
    fun getDropCapInPara(para: ZWParagraph): ZWShape? {
        for (child in para.children) {
            if (child is ZWShape && child.style.shapeData is ZWDropCapShapeData) {
                return child
            }
        }
        return null
    }

    /**
     * Gives the position in the children list, not a text offset.
     */
    fun getDropCapIndexInPara(para: ZWParagraph): Int? {
        para.children.forEachIndexed { index, child ->
            if (child is ZWShape && child.style.shapeData is ZWDropCapShapeData) {
                return index
            }
        }
        return null
    }

    /**
     * Only a dropcap holding exactly one character is turned back into text; any other dropcap is
     * left in place.
     */
    fun removeDropcap(para: ZWParagraph) {
        val pos = getDropCapIndexInPara(para)

        if (pos != null) {
            val dropcapNode = para.children.get(pos) as ZWShape
            val nodeText = InsertShape.getTextFromShape(dropcapNode.style.shapeData)
            if (nodeText.length == 1) {
                para.children.removeAt(pos)
                para.style.dropCapPresent = false
                var nextTextStyle: ZWTextStyle = ZWTextStyle()
                // After the removal, pos points to the child that followed the dropcap; its text
                // style is reused if it has one, otherwise a default style is used.
                if (para.children.length > pos && ((para.children.at(pos) as? ZWRun)?.style is ZWTextStyle)) {
                    nextTextStyle = (para.children.at(pos) as ZWRun).style as ZWTextStyle
                }
                // The new text node covers the one character at the dropcap's old position.
                val txtNode = ZWText(dropcapNode.start, dropcapNode.start + 1, nodeText)
                txtNode.style = nextTextStyle
                txtNode.parent = para
                para.children.insertAt(pos, txtNode)
            }
        }
    }
}
