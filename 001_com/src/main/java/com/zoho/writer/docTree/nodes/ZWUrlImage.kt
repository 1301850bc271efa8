/*
 * Holds an image node shown from a url. It is built either from offsets and a ready style, or from
 * a url, height and width placed at offsets zero. Image edits arrive as partial op styles, and
 * mergeStyle folds them into this node's own style one field at a time. Cloning gives the new node
 * the style's clone.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWImageStyle
import com.zoho.writer.ops.ZWImageOpStyle

class ZWUrlImage(override var start: Int, override var end: Int, style: ZWImageStyle) :
    Image(style) {

    constructor(url: String, height: Float, width: Float) : this(0, 0, getDefaultImageStyle(height, width, url))

    override fun clone(deep: Boolean): ZWUrlImage {
        val style = style.clone() as ZWImageStyle
        return ZWUrlImage(start, end, style)
    }

    /**
     * Only non-null fields of newStyle overwrite the current style, and null fields leave values
     * as they are, so one op can change a single property.
     */
    fun mergeStyle(newStyle: ZWImageOpStyle) {
        newStyle.wrapType?.let { style.wrapType = it }
        newStyle.borders?.let { style.borders = it }
        newStyle.positionV?.let { style.positionV = it }
        newStyle.positionH?.let { style.positionH = it }
        newStyle.op?.let { style.op = it }
        newStyle.rotation?.let { style.rotation = it }
        newStyle.rot_ht?.let { style.rot_ht = it }
        newStyle.rot_width?.let { style.rot_width = it }
        newStyle.mr?.let { style.mr = it }
        newStyle.ml?.let { style.ml = it }
        newStyle.mt?.let { style.mt = it }
        newStyle.mb?.let { style.mb = it }
        newStyle.wm_info?.let { style.wm_info = it }
        newStyle.geo_transformation?.let { style.geo_transformation = it }
        newStyle.render_type?.let { style.render_type = it }
        newStyle.rot_width?.let { style.rot_width = it }
        newStyle.isMarginAdded?.let { style.isMarginAdded = it }
        // Height and its unit are applied in two steps, and each step keeps the other part. Since
        // ht is set first, the unit step reuses the new height, so an op that carries both ends
        // with both applied. Width follows the same pattern.
        newStyle.ht?.let { style.setHeight(it, style.ht_un) }
        newStyle.ht_un?.let { style.setHeight(style.ht, it) }
        newStyle.wid?.let { style.setWidth(it, style.wid_un) }
        newStyle.wid_un?.let { style.setWidth(style.wid, it) }
        newStyle.alt?.let { style.alt = it }
        newStyle.orginalHt?.let { style.orginalHt = it }
        newStyle.orginalWid?.let { style.orginalWid = it }
        newStyle.i_title?.let { style.i_title = it }
        newStyle.cropRect?.let { style.cropRect = it }
        newStyle.zindex?.let { style.zindex = it }
        newStyle.img_fit?.let { style.img_fit = it }
        newStyle.src?.let { style.setImagePath(it) }
        newStyle.left?.let { style.left = it }
        newStyle.top?.let { style.top = it }
        newStyle.widthRelativeFrom?.let { style.widthRelativeFrom = it }
        newStyle.heightRelativeFrom?.let { style.heightRelativeFrom = it }
        newStyle.linkData?.let { style.linkData = it }
        newStyle.lockAspectRatio?.let { style.lockAspectRatio = it }
    }

    // Property and getter forms of the members above, as the callers name them.
    @JvmName("getEnd_") fun getEnd() = end
    @JvmName("getStart_") fun getStart() = start
}
