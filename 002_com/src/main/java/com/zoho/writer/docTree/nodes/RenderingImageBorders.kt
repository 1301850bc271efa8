/*
 * Serializable four-side border widths, created all-zero by setDefault.
 */
package com.zoho.writer.docTree.nodes

import kotlinx.serialization.Serializable

@Serializable
class RenderingImageBorders(
    var borderLeft: Float,
    var borderRight: Float,
    var borderTop: Float,
    var borderBottom: Float
) {
    companion object {
        /**
         * Each call builds a new mutable instance.
         */
        fun setDefault(): RenderingImageBorders {
            return RenderingImageBorders(0f, 0f, 0f, 0f);
        }
    }
}
