package com.zoho.writer.docTree.styles

import com.zoho.writer.docTree.styles.bodyFormat.ZWListImageData

import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so input lacking either key still decodes.
 */
@Serializable
class ZWSVGListData(override var svg_id: Int? = null, var src: String? = null) : ZWListImageData {
}
