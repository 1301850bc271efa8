/*
 * Holds a shape's non-visual properties as a kotlinx-serializable record under short serial names,
 * and gives a factory that builds one from default drawing properties.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("nvOProps")
data class ZWShapeNonVisualShapeProps(
    @SerialName("nvDProps") var nonVisualDrawingProps : ZWNonVisualDrawingProps,
    @SerialName("nvODProps") var nonVisualShapeDrawingProps : ZWNonVisualShapeDrawingProps? = null,
    @SerialName("nvProps") var nonVisualProps : ZWNonVisualProps? = null
)
{
    companion object {
        fun getDefault(): ZWShapeNonVisualShapeProps{
            val nonVisualDrawingProps = ZWNonVisualDrawingProps.getDefault()
            // Only the required drawing properties are passed, so both optional groups stay null.
            val nvOProps = ZWShapeNonVisualShapeProps(nonVisualDrawingProps)
            return nvOProps

        }
    }
}
