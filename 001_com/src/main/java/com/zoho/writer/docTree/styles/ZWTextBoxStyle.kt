/*
 * Defines the concrete text box style, a preset writer style, and an extension that flattens any
 * floating-object style into a PlainFloatObj node. getDefaultWriterStyle builds the style, gives
 * every side a dashed border from defaultDashedBorder and sets 0.098in padding on each side.
 * toPlainFloatObj picks the image source by runtime type. It then copies size, placement and ids
 * into the node, and passes the style itself as its formats.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.docTree.nodes.PlainFloatObj
import com.zoho.writer.docTree.nodes.RenderingImageFormat
import com.zoho.writer.utils.Utils
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable


@Serializable
data class ZWTextBoxStyle(override var ht: Float,
                          override var ht_un: String,
                          override var wid: Float,
                          override var wid_un: String) : ZWTextBoxCommonStyle() {
    // Always written out; only computed when it is missing from the input
    @EncodeDefault
    override var render_type: String? = getRenderType(this)


    companion object {
        // No unit is attached to these default sizes; callers of the getters receive bare numbers.
        private val defaultWidth = 173f
        private val defaultHeight = 98f

        fun getDefaultWidth() = defaultWidth

        fun getDefaultHeight() = defaultHeight

        fun getDefaultWriterStyle(ht: Float, ht_un: String, wid: Float, wid_un: String): ZWTextBoxStyle {
            val textBoxStyle = ZWTextBoxStyle(ht, ht_un, wid, wid_un)
            val borders = ZWBorders()
            borders.borderTop = defaultDashedBorder()
            borders.borderBottom = defaultDashedBorder()
            borders.borderLeft = defaultDashedBorder()
            borders.borderRight = defaultDashedBorder()
            textBoxStyle.borders = borders
            // The sides are set one by one rather than through setPadding, which gives the same
            // four setter calls.
            textBoxStyle.paddingTop = "0.098in"
            textBoxStyle.paddingBottom = "0.098in"
            textBoxStyle.paddingLeft = "0.098in"
            textBoxStyle.paddingRight = "0.098in"
            return textBoxStyle
        }
    }
}

private const val DEFAULT_TEXTBOX_BORDER_TYPE = "dashed"

internal fun defaultDashedBorder() : ZWBorderValue {
    // The type is changed on the object returned by ZWBorderValue.defaultBorder, and that same
    // object is returned.
    return ZWBorderValue.defaultBorder.also {
        it.type = DEFAULT_TEXTBOX_BORDER_TYPE //Changing the default border type to dashed
    }
}

/**
 * wrapType must be non-null, because both of its !! uses throw NullPointerException otherwise. A
 * missing fid is replaced by a new value from Utils.getRandomString(6).
 */
fun ZWFloatObjStyle.toPlainFloatObj(start : Int, parentId : String, subtype : String? = null) : PlainFloatObj {
    // The first matching type check supplies src, so any style type not listed gives null.
    val src = when {
        this is ZWImageStyle -> src;
        this is ZWMMImageFieldStyle -> src;
        this is ZWImageFieldStyle -> src;
        this is ZWSignerFieldImageCharStyle -> src;
        this is ZWCommonShapeStyle -> src;
        else -> null;
    }
    // Named as PlainFloatObj names them: the node type goes to align, start to index; an inline
    // flag, children and link are not kept there.
    return PlainFloatObj(
        height = ht,
        width = wid,
        align = wrapType!!.name,
        index = start,
        fid = fid ?: Utils.getRandomString(6),
        id = id,
        src = src,
        subType = subtype,
        tc = tc?.toTypedArray(),
        parentId = parentId,
        shapeData = null,
        wrapType = wrapType!!.name,
        positionV = positionV,
        positionH = positionH,
        formats = this,
        renderingFormat = RenderingImageFormat.constructImageRenderingFormat(this),
        cropRect = null
    )
}
