/*
 * Serializable width and height pair, each defaulting to 1000f.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

/**
 * EncodeDefault writes both sizes even when they equal the 1000f default.
 */
@Serializable
data class ZWShapeContainerDim @JvmOverloads constructor(@EncodeDefault var width: Float? = 1000f,@EncodeDefault var height: Float? = 1000f) {
    companion object{
        /**
         * Each call builds a new instance, so changing one does not affect another.
         */
        fun getDefault(): ZWShapeContainerDim
        {
            return ZWShapeContainerDim(1000f,1000f)
        }
    }

}
