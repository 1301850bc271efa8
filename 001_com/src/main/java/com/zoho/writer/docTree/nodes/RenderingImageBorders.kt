/*
 * Serializable border widths for the four sides of a rendered image.
 */
package com.zoho.writer.docTree.nodes

import kotlinx.serialization.Serializable

@Serializable
class RenderingImageBorders (
        var borderLeft : Float,
        var borderRight : Float,
        var borderTop : Float,
        var borderBottom : Float
) {
    companion object {
        /**
         * Returns a new instance with all four borders at zero, not a shared one.
         */
        fun setDefault(): RenderingImageBorders {
            return RenderingImageBorders(0.0f, 0.0f, 0.0f, 0.0f)
        }
    }
}
