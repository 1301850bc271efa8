/*
 * Turns the adjust values of a legacy connector shape into preset geometry modifiers expressed as
 * fractions of its coordinate width. processElbowConnectorModifier resolves the shape's type
 * reference to a shape type node and reads the coordinate size from it before scaling each value.
 * The node is looked for first among the given geometry nodes and then depth first through the
 * parent group's child shapes.
 */
package com.zoho.writer.conversion.docxImport.propertyFillers

import com.zoho.writer.conversion.mswModel.word.MSFallBackPictChildNodes
import com.zoho.writer.conversion.mswModel.word.MSFallBackPictGroupChildNodes
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeType
import com.zoho.writer.conversion.mswModel.word.MSGroup
import com.zoho.writer.conversion.mswModel.word.MSShape
import com.zoho.writer.docTree.styles.ZWShapeProps

/**
 * ZWGeometryModifiers class is used to modify the geometry of the shape based on the shape type and adjacent values.
 * It provides a method to process connector shapes and their geometry. for Creating specific type of connectors.
 *
 */

class ZWGeometryModifiers {

    /** Adjustable values
     */
    fun processElbowConnectorModifier(pictChildNode: MSShape, shapeProps: ZWShapeProps, shapeGeom: List<MSFallBackPictChildNodes>?, parentMSGroupShape: MSGroup?) {
        val type = pictChildNode.type
        // Every '#' is removed from the type reference before it is compared with shape type ids.
        val type1 = type?.replace("#", "")
        val shapeType = getShapeTypeNode(shapeGeom, parentMSGroupShape, type1)
        // With no matching shape type, or one without a coordinate size, a 21600 by 21600 space is
        // assumed.
        val coordinateSize = shapeType?.coordinateSize ?: "21600,21600"
        val coordsize = coordinateSize
        val adj = pictChildNode.adjacent
        if (adj != null) {
            val coordSizeArray = coordsize.split(",")

            val coordWidth = if (coordSizeArray.size > 0) coordSizeArray[0].toIntOrNull() else null

            val coordHeight = if (coordSizeArray.size > 1) coordSizeArray[1].toIntOrNull() else null

            val maxCoord = coordWidth
            try {
                // Only the width scales the values, so a missing, non-numeric or zero width leaves
                // the modifiers untouched.
                if (maxCoord != null && maxCoord > 0) {
                    val modifiedAdjacentValues = ArrayList<Float>()
                    // A value that doesn't parse as a float throws, the empty catch ends the loop,
                    // and nothing is assigned.
                    adj.split(",").forEach { adjacentValue ->
                        val adjacentValueInteger = adjacentValue.toFloat()
                        // Example: adj "5400,10800" with coordsize "21600,21600" gives modifiers
                        // [0.25, 0.5].
                        modifiedAdjacentValues.add(adjacentValueInteger / maxCoord)
                    }
                    // The modifiers are assigned only when the geometry and its preset both exist.
                    shapeProps.geometry?.preset?.modifiers = modifiedAdjacentValues
                }
            } catch (e: Exception) {
            }
        }
    }

    private fun getShapeTypeNode(shapeGeom: List<MSFallBackPictChildNodes?>?, parentMSGroupShape: MSGroup?, type: String?): MSFallBackShapeType? {
        // Top-level geometry nodes are checked before the parent group's subtree is searched.
        var shapeType=shapeGeom?.find { it is MSFallBackShapeType && it.id ==type } as? MSFallBackShapeType
        if (shapeType == null) {
            shapeType=searchShapeTypeRecursively(parentMSGroupShape?.childShapes,type)
        }
        return shapeType
    }

    private fun searchShapeTypeRecursively(childShapes: List<MSFallBackPictGroupChildNodes?>?, type: String?): MSFallBackShapeType? {
        childShapes?.forEach { shapeChild ->
            if (shapeChild is MSFallBackShapeType && shapeChild.id == type) {
                // forEach is inline, so this return leaves the whole function with the first match
                // in document order.
                return shapeChild
            }
            if(shapeChild is MSGroup) {
                // Keep looking at the remaining siblings when the nested group has no match
                val found = searchShapeTypeRecursively(shapeChild.childShapes, type)
                if (found != null) {
                    return found
                }
            }
        }
        return null
    }


}
