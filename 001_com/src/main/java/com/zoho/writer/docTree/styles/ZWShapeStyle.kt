/*
 * Holds a serializable shape's width, height, units and render type, with its shape data encoded
 * by its own serializer, plus a factory for a default floating shape placed at left 0.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable
data class ZWShapeStyle(
    override var wid:Float,
    override var ht:Float,
    override var wid_un:String="px",
    override var ht_un:String="px",
    @Serializable(with = ZWShapeDataSerializer::class)
    var shapeData:ZWShapeData,
    override var render_type:String?="float"
):ZWCommonShapeStyle(){

    companion object{

        /**
         * Takes height before width, but the named arguments put each value into the matching
         * field.
         */
        fun getDefaultShapeStyle(height: Float, width: Float):ZWShapeStyle{
            val style = ZWShapeStyle(wid = width, ht = height, shapeData = ZWShapeData.default, render_type = "float")
            style.left=0.0F
            return style
        }
    }

    // Property and getter forms of the members above, as the callers name them.
    @JvmName("getShapeData_") fun getShapeData() = shapeData
}
