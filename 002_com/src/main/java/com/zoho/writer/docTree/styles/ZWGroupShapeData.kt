/*
 * Models a serializable group shape that holds child shape containers, each serialized through
 * ZWGroupShapeChildrenSerializer, with several properties written under short key names.
 * getDefault builds a group with default dimensions, transform and non-visual props. The create
 * methods build a default child, append it through addChildShapeData, which also points the
 * child's parent back at this group, and return the child for further editing.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.docTree.ZWGroupShapeChildrenSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ZWGroupShapeData(
    var shapes: MutableList<
            @Serializable(with = ZWGroupShapeChildrenSerializer::class)
            ZWShapeDataContainer
            > = mutableListOf(),
    var containerDim: ZWShapeContainerDim? = null,
    @SerialName("btransform")
    var transformProperties: ZWShapeTransformProps? = null,
    @SerialName("nvOProps")
    var nonVisualShapeProps: ZWShapeNonVisualShapeProps? = null,
    @SerialName("props")
    var properties: ZWShapeProps? = null,
    override var type: String = "GROUPSHAPE"
) : ZWShapeDataContainer() {

    companion object {
        /**
         * The props field stays null here, unlike the other property objects.
         */
        fun getDefault(): ZWGroupShapeData {
            return ZWGroupShapeData(
                containerDim = ZWShapeContainerDim.getDefault(),
                transformProperties = ZWShapeTransformProps.getDefault(),
                nonVisualShapeProps = ZWShapeNonVisualShapeProps.getDefault(),
                type = ZWShapeType.GroupShape.value,
                shapes = mutableListOf()
            )
        }
    }

    fun setZWShapeType(zwShapeType: ZWShapeType) {
        this.type = zwShapeType.value
    }

    fun addChildShapeData(shape: ZWShapeDataContainer) {
        // Duplicates are not checked, so adding the same shape twice lists it twice.
        shapes.add(shape);
        shape.setParent(this)
    }

    fun createChildShapeData(): ZWShapeData {
        val shapeData = ZWShapeData.getDefault()
        this.addChildShapeData(shapeData)
        return shapeData
    }

    fun createChildGroupShapeData(): ZWGroupShapeData {
        val shapeData = ZWGroupShapeData.getDefault()
        this.addChildShapeData(shapeData)
        return shapeData
    }
}
