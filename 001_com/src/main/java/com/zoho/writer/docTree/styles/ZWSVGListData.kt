package com.zoho.writer.docTree.styles

import com.zoho.writer.docTree.styles.bodyFormat.ZWListImageData

import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so input lacking either key still decodes.
 */
@Serializable
class ZWSVGListData(override var svg_id: Int? = null, var src: String? = null) : ZWListImageData {

    // Property and getter forms of the members above, as the callers name them.
    @JvmName("getSvg_id_") fun getSvg_id() = svg_id

    // Property and getter forms of the members above, as the callers name them.
    @JvmName("getSrc_") fun getSrc() = src
}
