/*
 * Builds a serializable image style from a floating-object style. Margins and border widths are
 * read from the source, and each missing value becomes zero. The result carries an empty drawInfo
 * object, type "image" and a null tc.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.TCAction
import com.zoho.writer.docTree.styles.ZWFloatObjStyle
import com.zoho.writer.docTree.styles.ZWStyle
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.utils.ConvertUtil
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

@Serializable
class RenderingImageFormat(
    val margin: Margin,
    val borders: RenderingImageBorders,
    val drawInfo: JsonObject,
    override val type: String = "image",
    override val tc: ZWArrayList<TCAction>? = null,
) : ZWStyle {

    companion object {
        fun constructImageRenderingFormat(style: ZWFloatObjStyle): RenderingImageFormat {
            // Margin arguments go left, right, top, bottom. A null side gives 0f without calling
            // ConvertUtil.anyToPx.
            val margin = Margin(
                if (style.ml == null) 0f else ConvertUtil.anyToPx(style.ml!!).toFloat(),
                if (style.mr == null) 0f else ConvertUtil.anyToPx(style.mr!!).toFloat(),
                if (style.mt == null) 0f else ConvertUtil.anyToPx(style.mt!!).toFloat(),
                if (style.mb == null) 0f else ConvertUtil.anyToPx(style.mb!!).toFloat()
            );
            // Starting from zeros means that absent borders leave every side at 0.
            val borders = RenderingImageBorders.setDefault();
            if (style.borders != null) {
                // A missing side falls back to "0px", so a borders object with only some sides
                // still yields a width for each.
                borders.borderLeft = ConvertUtil.anyToPx(style.borders!!.borderLeft?.width ?: "0px").toFloat();
                borders.borderRight = ConvertUtil.anyToPx(style.borders!!.borderRight?.width ?: "0px").toFloat();
                borders.borderTop = ConvertUtil.anyToPx(style.borders!!.borderTop?.width ?: "0px").toFloat();
                borders.borderBottom = ConvertUtil.anyToPx(style.borders!!.borderBottom?.width ?: "0px").toFloat();
            }
            // drawInfo is always an empty JsonObject here.
            return RenderingImageFormat(
                margin, borders,
                Json.decodeFromString(JsonObject.serializer(), "{}")
            );
        }
    }
}
