/*
 * Holds a shape's serializable visual properties (alpha, transform, fill, stroke, geometry,
 * effects, fill and stroke lists, blend), all nullable, with transform and geometry written under
 * the keys "transform" and "geom".
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("props")
data class ZWShapeProps(
    var alpha:Float? = null,
    @SerialName("transform")
    var transformProperties:ZWShapeTransformProps? = null,
    var fill:ZWShapeFill?= null,
    var stroke:ZWShapeStroke?= null,
    @SerialName("geom")
    var geometry:ZWShapeGeometry?= null,
    var effects:ZWShapeEffects?= null,

    var fills : List<ZWShapeFill>? = null,
    var strokes: List<ZWShapeStroke>? = null,

    var blend:String? = null
    ) {
    /**
     * Copies the given object's value string into blend, replacing any earlier value.
     */
    fun setZWShapeBlendValues(zwShapeBlendValues: ZWShapeBlendValues) {
        this.blend = zwShapeBlendValues.value
    }
}
