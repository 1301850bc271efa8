/*
 * Holds a pattern's foreground as four optional parts (dimensions, fill, stroke and geometry) that
 * kotlinx.serialization writes under short keys.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a key missing from the input decodes as null.
 */
@Serializable
@SerialName("foreground")
data class ZWShapePatternFillForeground( // 패턴 전경
	@SerialName("dim")
	var dimension: ZWShapeDimensions? = null,
	@SerialName("fill")
	var fillValue: ZWShapePatternFillValue? = null,
	@SerialName("stroke")
	var strokeValue: ZWShapePatternStrokeValue? = null,
	@SerialName("geom")
	var geometry: ZWShapeGeometry? = null
)
