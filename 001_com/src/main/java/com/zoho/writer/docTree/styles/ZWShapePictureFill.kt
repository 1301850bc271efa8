/*
 * Serializable shape picture fill: value and type are required; props and transparency default to
 * null.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable
data class ZWShapePictureFill(
    var value: ZWShapePictFillValue,
    var props: ZWShapePictFillProperties? = null,
    var transparency: Float? = null,
    var type: ZWShapePictureFillType
)
