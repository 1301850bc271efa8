/*
 * Holds one border's width, type, color and spacing as a mutable serializable value that can be
 * reset or copied.
 */
package com.zoho.writer.docTree

import kotlinx.serialization.Serializable

@Serializable
class BorderProperties (
    var width: Float = 0.0f,
    var type: String = "",
    var color: String? = "",
    var space: Float = 0.0f

){
    fun clear() {
        width = 0f
        type = ""
        color = ""
        space = 0f
    }

    /**
     * Builds a new instance from the current fields, so later changes to either object leave the
     * other unchanged.
     */
    fun clone(): BorderProperties {
        return BorderProperties(width, type, color, space)
    }

}
