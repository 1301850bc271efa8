/*
 * Models a group shape as a serializable tree node that holds an ordered list of child shape
 * containers, which may themselves be groups, plus optional size, transform and non-visual
 * properties. The create methods build each child from defaults, append it and return it so the
 * caller can fill it in.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.docTree.ZWGroupShapeChildrenSerializer
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because of EncodeDefault, type is written even when it keeps its default value; each element of
 * shapes is serialized through ZWGroupShapeChildrenSerializer.
 */
@Serializable
data class ZWGroupShapeData(
    var shapes : MutableList<@Serializable(with = ZWGroupShapeChildrenSerializer::class) ZWShapeDataContainer> = arrayListOf(),
    var containerDim: ZWShapeContainerDim? = null,

    @SerialName("btransform")
    var transformProperties: ZWShapeTransformProps? = null,
    @SerialName("nvOProps")
    var nonVisualShapeProps: ZWShapeNonVisualShapeProps? = null,

    @SerialName("props")
    var properties: ZWShapeProps? = null,
    var userGroup: Boolean? = null,
    @EncodeDefault
    override var type: String = "GROUPSHAPE"
): ZWShapeDataContainer() {

    fun addChildShapeData(shape: ZWShapeDataContainer) {
        shapes.add(shape)
    }

    /**
     * The returned shape is the same object now stored in shapes, so later edits to it change this
     * group's child.
     */
    fun createChildShapeData(): ZWShapeData {
        var newShape: ZWShapeData = ZWShapeData.getDefault()
        addChildShapeData(newShape)

        return newShape
    }

    fun createChildGroupShapeData(): ZWGroupShapeData {
        var newShape: ZWGroupShapeData = ZWGroupShapeData.getDefault()
        addChildShapeData(newShape)

        return newShape
    }

    fun setZWShapeType(zwShapeType: ZWShapeType) {
        // Replaces the type string that gets serialized.
        type = zwShapeType.value
    }
    
    companion object {

        /**
         * Only properties and userGroup are left null; the other parts come from their own
         * defaults.
         */
        fun getDefault(): ZWGroupShapeData {
            val containerDim = ZWShapeContainerDim.getDefault()
            val transformProps = ZWShapeTransformProps.getDefault()
            val nonVisualProps = ZWShapeNonVisualShapeProps.getDefault()
            return ZWGroupShapeData(
                shapes = arrayListOf(),
                containerDim = containerDim,
                transformProperties = transformProps,
                nonVisualShapeProps = nonVisualProps,
                type = ZWShapeType.GroupShape.value
            )
        }
    }

}
