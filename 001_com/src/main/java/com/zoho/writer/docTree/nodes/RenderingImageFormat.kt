/*
 * Builds a pixel-based rendering format for an image from a floating-object style. The companion
 * factory converts each margin and border width to pixels with ConvertUtil.anyToPx and packs them
 * into a serializable style tagged image.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.ZWNewStyleSerializer
import com.zoho.writer.docTree.styles.AbsZWStyle
import com.zoho.writer.docTree.styles.ZWFloatObjStyle
import com.zoho.writer.docTree.styles.ZWStyle
import com.zoho.writer.utils.ConvertUtil

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

@Serializable
class RenderingImageFormat(
        val margin: Margin,
        val borders: RenderingImageBorders,
        val drawInfo: JsonObject,
        @Serializable(with = ZWNewStyleSerializer::class)
        var computedBlockFormat: ZWStyle? = null
) : AbsZWStyle() {

    override val type: String = "image"

    companion object {
        fun constructImageRenderingFormat(style: ZWFloatObjStyle): RenderingImageFormat {
            // Margins are passed in the order ml, mr, mt, mb, and any absent side becomes 0f.
            val margin = Margin(style.ml?.let { ConvertUtil.anyToPx(it).toFloat() } ?: 0f, style.mr?.let { ConvertUtil.anyToPx(it).toFloat() } ?: 0f, style.mt?.let { ConvertUtil.anyToPx(it).toFloat() } ?: 0f, style.mb?.let { ConvertUtil.anyToPx(it).toFloat() } ?: 0f)
            val borders = RenderingImageBorders.setDefault()
            // Border widths are overwritten only when the style has a borders object. A side
            // missing within it reads as "0px", so its width is zero; without a borders object,
            // the setDefault values stay.
            style.borders?.let {
                borders.borderLeft = ConvertUtil.anyToPx(it.borderLeft?.width ?: "0px").toFloat()
                borders.borderRight = ConvertUtil.anyToPx(it.borderRight?.width ?: "0px").toFloat()
                borders.borderTop = ConvertUtil.anyToPx(it.borderTop?.width ?: "0px").toFloat()
                borders.borderBottom = ConvertUtil.anyToPx(it.borderBottom?.width ?: "0px").toFloat()
            }
            // drawInfo starts as an empty JSON object, and computedBlockFormat keeps its null
            // default.
            return RenderingImageFormat(margin, borders, Json.decodeFromString(JsonObject.serializer(),"{}"))
        }
    }
}
