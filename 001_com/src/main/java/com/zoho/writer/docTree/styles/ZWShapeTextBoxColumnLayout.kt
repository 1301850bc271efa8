package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable
data class ZWShapeTextBoxColumnLayout @JvmOverloads constructor(
    var num: Int,
    var gap : Int? = null
){
    companion object{
        fun getDefault() : ZWShapeTextBoxColumnLayout{
            // Gap is set to 0 here rather than the constructor's null.
            return ZWShapeTextBoxColumnLayout(1,0)
        }
    
    // Property and getter forms of the members above, as the callers name them.
    @get:JvmName("default_") val default get() = getDefault()
}
}
