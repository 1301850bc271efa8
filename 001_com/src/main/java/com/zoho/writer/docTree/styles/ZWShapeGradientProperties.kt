/*
 * Models a shape's gradient fill as a serializable record; every field is nullable and defaults to
 * null, so absent keys decode to null.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name is "gradient", and the two flip fields map to the keys "fliph" and "flipv".
 */
@SerialName("gradient")
@Serializable
data class ZWShapeGradientProperties(
	var fillToRect: ZWShapeGradientOffset? = null,
	var tileRect: ZWShapeGradientOffset? = null,
	@SerialName("fliph")
	var filpH: Boolean? = null,
	@SerialName("flipv")
	var flipV: Boolean? = null,
	var cornerOffset: ZWShapeGradientOffset? = null,
	var rotate: Int? = null,
)
