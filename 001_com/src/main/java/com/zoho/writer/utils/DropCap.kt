/*
 * Builds, restyles, resizes, positions and removes a paragraph's drop cap, which is a floating
 * ZWShape whose shape data is a ZWDropCapShapeData. createDropCapStyle decodes a default shape
 * from JSON, runs the text, fill, height and position steps on that shape data, and then inserts
 * the shape into the paragraph. updateImageShapeStyle copies the fill URL, position, size, wrap
 * type and margins from the shape data onto the shape's style. editDropCap and changeDropCapType
 * locate the existing drop cap, change its shape data and end with that copy so the style matches
 * the data. removeDropcap takes the shape out and, for a one-character drop cap, puts the
 * character back as text.
 */
package com.zoho.writer.utils

import com.zoho.writer.ZWWrapType
import com.zoho.writer.docTree.nodes.ZWContentSection
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWShape
import com.zoho.writer.docTree.nodes.ZWText
import com.zoho.writer.docTree.styles.ZWDropCapData
import com.zoho.writer.docTree.styles.ZWDropCapShapeData
import com.zoho.writer.docTree.styles.ZWPositionH
import com.zoho.writer.docTree.styles.ZWPositionV
import com.zoho.writer.docTree.styles.ZWShapeData
import com.zoho.writer.docTree.styles.ZWShapeGradientOffset
import com.zoho.writer.docTree.styles.ZWShapeStyle
import com.zoho.writer.docTree.styles.ZWStyle
import com.zoho.writer.docTree.styles.ZWTextStyle
import com.zoho.writer.ds.ZWArrayList

import java.util.Locale

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import com.zoho.writer.docTree.nodes.index

@Suppress("GrazieInspection")
object DropCap {
    /**
     * Lenient parsing with unknown keys ignored lets the default shape JSON decode even if it
     * holds fields that ZWDropCapShapeData does not declare.
     */
    private val json = Json { isLenient = true; ignoreUnknownKeys = true }

    /**
     * Builds a drop cap shape for the given character and inserts it into the paragraph.
     */
    fun createDropCapStyle(
        para: ZWParagraph,
        dropStyle: String,
        character: String,
        imgUrl: String? = null,
        bytes: ZWParagraph.ShapeBytes? = null,
        insertNew: Boolean = false
    ): ZWShape {
        // Decoding on every call gives each new drop cap its own shape-data objects, so the
        // mutations below affect only this drop cap.
        val defaultShapeData = json.decodeFromString<ZWDropCapShapeData>(
            DefaultShapeData.Shape
        )
        // The !! throws if the decoded default has no nonVisualShapeProps; each shape gets a fresh
        // 7-character random id.
        defaultShapeData.nonVisualShapeProps!!.nonVisualDrawingProps.id = Utils.getRandomString(7)

        // The loop keeps overwriting, so the last ZWText or drop cap shape among the children
        // supplies the start index and style; -1 means neither was found.
        var index = -1
        var format: ZWStyle? = null
        for (i in para.children) {
            if (i is ZWText) {
                index = i.getStart()
                format = i.getStyle()
            } else if (i is ZWShape) {
                val shapeData = i.getStyle().getShapeData()
                if (shapeData is ZWDropCapShapeData) {
                    index = i.getStart()
                    format = i.getStyle()
                }
            }
        }
        // error throws IllegalStateException, so a paragraph with no text and no drop cap gets no
        // shape.
        if (index == -1) {
            error("Error no text to replace a dropcap")
        }
        if (format == null) {
            error("Error format to place a dropcap")
        }
        // Order matters: fillDropcap sets dropcapData.style, which updateDropcapHeight reads to
        // choose the font-size rule, and fillDropcap reads the height before updateDropcapHeight
        // resizes it.
        updateDropcapTextFormats(defaultShapeData, character, format)
        fillDropcap(dropStyle, defaultShapeData, imgUrl)
        updateDropcapHeight(defaultShapeData)
        // If the default data already records type "DROP", updateDropcapPosition returns without
        // changing the position.
        updateDropcapPosition(defaultShapeData, "DROP", para)
        defaultShapeData.wrapType = ZWWrapType.square.name
        defaultShapeData.getTextBody()?.shapeTextBodyProps?.inset = ZWShapeGradientOffset(0F, 0F, 0F, 0F)
        defaultShapeData.mr = Constant.DEFAULT_MARGIN_RIGHT_VAL
        para.getStyle().isDropCapPresent = true
        // The 59x59 style matches the 3-line default that updateDropcapHeight computes.
        val shape =
            para.createDropShapeObj(index, ZWShapeStyle(59f, 59f, shapeData = defaultShapeData), index, insertNew)
        bytes?.let {
            shape.imageFillBytes = it.bytes
            shape.name = it.name
        }
        // Runs after insertion so the new shape's style reflects the finished shape data.
        updateImageShapeStyle(shape.getStyle(), defaultShapeData)
        return shape
    }

    /**
     * Missing values fall back to an empty src, position 0, size 59, front wrap, and
     * DEFAULT_MARGIN_RIGHT_VAL for all four margins.
     */
    fun updateImageShapeStyle(shapeStyle: ZWShapeStyle, defaultShapeData: ZWDropCapShapeData) {
        shapeStyle.src = defaultShapeData.properties?.fill?.pictureFill?.value?.url ?: ""
        val left = defaultShapeData.properties?.transformProperties?.position?.left ?: 0f
        val top = defaultShapeData.properties?.transformProperties?.position?.top ?: 0f
        // Horizontal position is measured from the column and vertical from the paragraph, so the
        // negative left set for "MARGIN" puts the shape left of the column.
        shapeStyle.positionH = ZWPositionH(left, "column", "absolute")
        shapeStyle.positionV = ZWPositionV(null, "paragraph", "absolute", top)
        shapeStyle.wid = defaultShapeData.properties?.transformProperties?.dimension?.width ?: 59f
        shapeStyle.ht = defaultShapeData.properties?.transformProperties?.dimension?.height ?: 59f
        // wrapType is stored as a name string; a name that matches no ZWWrapType entry becomes
        // front.
        shapeStyle.wrapType = ZWWrapType.entries.firstOrNull { it.name == defaultShapeData.wrapType } ?: ZWWrapType.front
        shapeStyle.render_type = "float"
        shapeStyle.mr = defaultShapeData.mr ?: Constant.DEFAULT_MARGIN_RIGHT_VAL
        shapeStyle.ml = defaultShapeData.ml ?: Constant.DEFAULT_MARGIN_RIGHT_VAL
        shapeStyle.mb = defaultShapeData.mb ?: Constant.DEFAULT_MARGIN_RIGHT_VAL
        shapeStyle.mt = defaultShapeData.mt ?: Constant.DEFAULT_MARGIN_RIGHT_VAL
    }

    /*
        Applies the fill (none, colour or image) and the font colour for the given drop cap style.
    */
    fun fillDropcap(dropStyle: String, shapeData: ZWDropCapShapeData, imgUrl: String? = null): ZWDropCapShapeData {
        // This is read before any resize, so on creation the image fill gets the default height.
        val dropcapht = shapeData.properties?.transformProperties?.dimension?.height
        val portions =
            shapeData.textBody?.shapeTextParas?.get(0)?.portions?.get(0)
        var dropcapData = shapeData.dropcapData

        // Reset on every call so that switching away from "greenfill" drops the rounded corners.
        shapeData.properties?.geometry?.preset?.type = "RECT"

        val data = ZWArrayList<Any>()

        // "normal" removes the fill, any style containing "fill" gets a solid colour (green and
        // rounded for "greenfill", otherwise blue), and any other style is used as the name of a
        // PNG image.
        if (dropStyle == "normal") {
            data.add("NONE")
            InsertShape.modifyShapeProperty("fillcolor", data, shapeData)
        } else if (dropStyle.contains("fill")) {
            var colorRGB = listOf(68, 200, 245)
            if (dropStyle == "greenfill") {
                colorRGB = listOf(151, 201, 124)
                shapeData.properties?.geometry?.preset?.type = "ROUND_RECT"
            }
            colorRGB.forEach { data.add(it) }
            InsertShape.modifyShapeProperty("fillcolor", data, shapeData)
        } else {
            val imgCdnZWStaticPath = "https://cdn.example/app/"
            val fingerPrintPath = "images/common/dropcap/png/$dropStyle.png"
            // Image styles without imgUrl, as when the type is changed, use the style's own image.
            data.add(imgUrl ?: (imgCdnZWStaticPath + fingerPrintPath))
            // When the height is known, it is passed twice after the URL.
            dropcapht?.let {
                data.add(it)
                data.add(it)
            }
            InsertShape.modifyShapeProperty("fillimage", data, shapeData)
        }
        // The same list is reused, so it is cleared first and the stroke receives only "NONE".
        data.clear()
        data.add("NONE")
        InsertShape.modifyShapeProperty("strokecolor", data, shapeData)

        // The font colour is looked up by style; a style with no map entry sets the colour to
        // null.
        portions?.props?.fill?.solidFill?.color?.fillColorRGB = Constant.DROPCAP_FONT_COLORS_MAP[dropStyle]?.toMutableList()
        // An existing dropcapData is kept with its style set to dropStyle; a new one carrying
        // dropStyle is made only when none exists.
        if (dropcapData == null) {
            dropcapData = ZWDropCapData(style = dropStyle)
        } else {
            dropcapData.style = dropStyle
        }
        shapeData.dropcapData = dropcapData
        return shapeData
    }

    /*
    Sets the drop cap character, its line spacing and font.
     */
    fun updateDropcapTextFormats(shapeData: ZWShapeData, text: String, format: ZWStyle) {
        // Only the first portion of the first text paragraph is changed; it holds the single drop
        // cap character.
        val para = shapeData.textBody?.shapeTextParas?.get(0)
        para?.style?.spacing?.line?.percent = 0.7f
        val portions = para?.portions?.get(0)
        portions?.text = text
        portions?.props?.font?.fontFamily?.name = "Roboto"
    }

    /*
    Resizes the drop cap to span the given number of lines.
    */
    fun updateDropcapHeight(shapeData: ZWDropCapShapeData, value: Int = 3): ZWDropCapShapeData {
        // For the default of 3 lines this is 59, and the width is set equal to it, so the box
        // stays square.
        val height = calculateLinesToDropHeight(value)
        val dropcapData = shapeData.dropcapData
        val props = shapeData.properties
        props?.transformProperties?.dimension?.height = height
        props?.transformProperties?.dimension?.width = height

        if (dropcapData != null) {
            dropcapData.linestodrop = value
        }

        val portions =
            shapeData.textBody?.shapeTextParas?.get(0)?.portions?.get(0)
        // "normal" uses the proportional size; other styles use half the height, for example 59 /
        // 2 = 29.5 for 3 lines. This relies on fillDropcap having set the style already.
        portions?.props?.size = if (dropcapData?.style == "normal") {
            InsertShape.getProportionalSize(height)
        } else {
            height / 2
        }
        return shapeData
    }

    /**
     * Each line counts as 23 px and 10 is taken off, with a floor of 40 on the result. For
     * example, 3 lines gives 69 - 10 = 59, which is the default 59x59 box, and 1 line
     * gives 13, which is raised to 40.
     */
    fun calculateLinesToDropHeight(value: Int): Float {
        val linesToDrop = value
        val line_height = 23
        var height = line_height * linesToDrop - 10
        // Zero or negative line counts also end at 40.
        if (height < 40) {
            height = 40
        }

        return height.toFloat()
    }

    /*
    Places the drop cap either inside the text ("DROP") or in the left margin ("MARGIN").
    */
    fun updateDropcapPosition(shapeData: ZWDropCapShapeData, value: String, para: ZWParagraph, refresh: Boolean = false): ZWDropCapShapeData {
        var type = value

        val dcTransform = shapeData.properties?.transformProperties
        val dcPosition = dcTransform?.position

        // With refresh, the stored type is reapplied and value is ignored, so LINESTODROP can
        // recompute a margin offset after the width changes. Without refresh, an unchanged type
        // returns early.
        if (refresh) {
            // With no dropcapData, type becomes empty and the else branch places the shape at left
            // 0.
            type = shapeData.dropcapData?.type ?: ""
        } else if (shapeData.dropcapData?.type == type) {
            return shapeData
        }

        // The width plus a 5px gap is capped at the section's left margin. For example, width 59
        // gives 64, and with a 50px margin the left becomes -50. Sections that are not
        // ZWContentSection keep their position, but the type is still recorded.
        if (type == "MARGIN") {
            val section = para.getSection()
            if (section is ZWContentSection) {
                val marginLeft = ConvertUtil.anyToPx(section.style.ml)
                var dropcapWid = dcTransform?.dimension?.width?.plus(5) ?: 0.0f
                if (dropcapWid > marginLeft) {
                    dropcapWid = marginLeft.toFloat()
                }
                dcPosition?.top = 7.0f
                dcPosition?.left = -dropcapWid
            }
        } else {
            dcPosition?.top = 7.0f
            dcPosition?.left = 0.0f
        }
        // The type and margin are recorded only when dropcapData exists.
        shapeData.dropcapData?.type = type
        shapeData.dropcapData?.mr = Constant.DEFAULT_MARGIN_RIGHT_VAL

        return shapeData
    }

    /*
    * Applies a formatting or layout action to the drop cap of the paragraph.
    * */
    fun editDropCap(para: ZWParagraph, action: String, data: ZWArrayList<Any>){
        // A paragraph without a drop cap is left unchanged.
        val dropCapPresent = getDropCapInPara(para) ?: return
        val shapeStyle = dropCapPresent.getStyle()
        val shapeData = shapeStyle.shapeData as ZWDropCapShapeData
        var marginRight: String?
        when (action) {
            "fontname", "fontsize", "fontcolor", "italic", "bold", "underline", "strikethrough", "superscript", "subscript" -> {
                var colorRGB = data
                // A colour given as a string is turned into an RGB array before formatting.
                if (action == "fontcolor" && data[0] is String) {
                    colorRGB = InsertShape.getRGBColorToArray(data[0] as String)
                }
                InsertShape.processTxtFormat(action, colorRGB, shapeData)
            }
            "LINESTODROP" -> {
                // data[0] must be an Int. After the height changes, the position is refreshed,
                // because a margin offset depends on the width.
                updateDropcapHeight(shapeData, data[0] as Int)
                updateDropcapPosition(shapeData, "", para, refresh = true)
            }
            "position" -> {
                // Upper-casing with Locale.ROOT makes "none" and "margin" match whatever the
                // default locale is. NONE removes the drop cap and returns before the style is
                // synced.
                val value = (data[0] as String).uppercase(Locale.ROOT)
                if (value == "NONE") {
                    removeDropcap(para)
                    return
                }
                updateDropcapPosition(shapeData, value, para)
            }
            "marginright" -> {
                marginRight = data[0] as String
                shapeData.mr = marginRight
            }
            "marginbottom" -> {
                // The marginRight variable is reused to carry the bottom margin.
                marginRight = data[0] as String
                shapeData.mb = marginRight
            }
            "fillcolor" -> {
                InsertShape.modifyShapeProperty(action, data, shapeData)
            }
            "stroke_color" -> {
                var colorRGB = data
                if (data[0] is String) {
                    colorRGB = InsertShape.getRGBColorToArray(data[0] as String)
                }
                InsertShape.modifyShapeProperty("strokecolor", colorRGB, shapeData)
            }
            "borderstyle" -> {
                InsertShape.modifyShapeProperty(action, data, shapeData)
            }
            "borderwidth" -> {
                // The caller's list is overwritten in place with the width converted to a px
                // number.
                val width = ConvertUtil.anyToPx(data[0] as String).toFloat()
                data.clear()
                data.add(width)
                InsertShape.modifyShapeProperty(action, data, shapeData)
            }
            "fillimage" -> {
                // Appends fixed values 1600 and 730 after the caller's entries, in the slots where
                // fillDropcap passes the height.
                data.add(1600)
                data.add(730)
                InsertShape.modifyShapeProperty(action, data, shapeData)
            }
        }
        // Runs for unknown actions as well, so the style is always re-synced from the shape data
        // here.
        updateImageShapeStyle(shapeStyle, shapeData)
    }

    /*
    * Switches the drop cap of the paragraph to another style, creating one if none exists.
    * */
    fun changeDropCapType(para: ZWParagraph, dropStyle: String, character: String) {
        // With no drop cap, one is created with defaults and the method returns. Otherwise only
        // the fill and height change, the line count is kept (3 if absent), the position is not
        // recomputed and character is not used.
        var dropCapPresent = getDropCapInPara(para)

        val shapeData: ZWDropCapShapeData
        val shapeStyle: ZWShapeStyle
        if (dropCapPresent != null) {
            shapeStyle = dropCapPresent.getStyle()
            shapeData = shapeStyle.shapeData as ZWDropCapShapeData
        } else {
            dropCapPresent = createDropCapStyle(para, dropStyle, character)
            return
        }
        val index = dropCapPresent.index
        fillDropcap(dropStyle, shapeData)
        val linestodrop = shapeData.dropcapData?.linestodrop ?: 3
        updateDropcapHeight(shapeData, linestodrop)
        updateImageShapeStyle(shapeStyle, shapeData)
    }

    /**
     * Returns the first drop cap shape among the children, or null.
     */
    fun getDropCapInPara(para: ZWParagraph): ZWShape? {
        for (i in para.children) {
            if (i is ZWShape) {
                val shapeData = i.getStyle().getShapeData()
                if (shapeData is ZWDropCapShapeData) {
                    return i
                }
            }
        }
        return null
    }


    /**
     * Returns the position in the children list, not a text offset, which is what removeDropcap
     * needs for removeAt and insertAt.
     */
    fun getDropCapIndexInPara(para: ZWParagraph): Int? {
        for (i in para.children.withIndex()) {
            val index = i.index
            val style = i.value
            val shapeData = (style as? ZWShape)?.getStyle()?.getShapeData()
            if (shapeData != null && shapeData is ZWDropCapShapeData) {
                return index
            }
        }
        return null
    }


    fun removeDropcap(para: ZWParagraph) {
        var pos = getDropCapIndexInPara(para) ?: return

        val dropcap = para.children.get(pos)

        val shape = dropcap as ZWShape
        // The text is read before removal so it can be restored below.
        val text = InsertShape.getTextFromShape(shape.style.shapeData)

        // A single-character drop cap is turned back into plain text at its position
        para.children.removeAt(pos)
        para.getStyle().isDropCapPresent = false
        // After the removal, pos points at the child that followed the drop cap; its text style is
        // borrowed if it has one. Text longer than one character is discarded, and the restored
        // text spans start to start + 1.
        if (text.length == 1) {

            var style = ZWTextStyle()
            if (para.children.length > pos && para.children.at(pos).style is ZWTextStyle)
                style = para.children.at(pos).style as ZWTextStyle

            val zwText = ZWText(shape.getStart(), shape.getStart() + 1, text)
            zwText.style = style
            zwText.parent = para
            para.children.insertAt(pos, zwText)
        }
    }
}
