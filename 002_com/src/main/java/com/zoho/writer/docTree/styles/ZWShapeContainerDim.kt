/*
 * Serializable width and height of a shape container, both defaulting to 1000f.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

@Serializable
data class ZWShapeContainerDim @JvmOverloads constructor(
    // Always written, even when equal to the default
    @EncodeDefault var width: Float? = 1000f,
    @EncodeDefault var height: Float? = 1000f
) {
    companion object {
        /**
         * Builds a new instance on each call, so changing the var fields of one result leaves the
         * others unchanged.
         */
        fun getDefault(): ZWShapeContainerDim {
            return ZWShapeContainerDim(1000f, 1000f)
        }
    }
}
