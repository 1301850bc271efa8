package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable
data class ZWShapeGradientOffset(
    var left: Float? = null,
    var top: Float? = null,
    var right: Float? = null,
    var bottom: Float? = null
) {
    companion object {
        /**
         * All four offsets are zero here, whereas the constructor leaves each null.
         */
        fun getDefault() = ZWShapeGradientOffset(0f, 0f, 0f, 0f)
    
    // Property and getter forms of the members above, as the callers name them.
    @get:JvmName("default_") val default get() = getDefault()
}
}
