package com.zoho.writer.docTree.styles.bodyFormat

import kotlinx.serialization.Serializable

@Serializable
class ZWNumPicBulletStyle(var img: ZWBulletImageStyle, override var svg_id: Int? = null) : ZWListImageData {

    companion object {
        /**
         * Builds a fresh instance on every call, with a default image and no svg_id.
         */
        fun getDefault(): ZWNumPicBulletStyle {
            return ZWNumPicBulletStyle(ZWBulletImageStyle(), null)

        }
    }

    // Property and getter forms of the members above, as the callers name them.
    @JvmName("getImg_") fun getImg() = img
    @JvmName("getSvg_id_") fun getSvg_id() = svg_id
}
