/*
 * Groups four optional list style values, each null by default, into one serializable data class.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable
data class ZWShapeTextBodyListStyle @JvmOverloads constructor(
    var bullet: ZWShapeTextParaListBulletData? = null,
    var font: ZWShapeTextBoxParaFont?= null,
    var color: ZWShapeSolidFillColor? = null,
    var size: Float? = null,
)
