/*
 * Groups a shape's optional reflection and shadow settings, serializable under the serial name
 * "effects"; all fields default to null.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("effects")
data class ZWShapeEffects(
    var reflection: ZWShapeEffectReflection?=null,
    var shadow: ZWShapeEffectShadow?=null,
    var shadows: List<ZWShapeEffectShadow>?=null
)
