/*
 * Holds a serializable image field, keeping default-valued properties in encoded output and giving
 * each instance a random id from Utils.getRandomString(10).
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.utils.Utils

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

@Serializable
data class ZWImageFieldInfo @JvmOverloads constructor(val name : String, @EncodeDefault var fitType : String = "fixed", @EncodeDefault var value : String = "", @EncodeDefault val disabled : Boolean = false,
                       var mandatory : Boolean? = null, @EncodeDefault var hidden : Boolean = false, @EncodeDefault var print : Boolean = true, @EncodeDefault override var subType : String = "image") :
    ImageCommonFieldInfo{
    /**
     * Declared in the body, so equals and hashCode ignore it, and copy() draws a new id.
     */
    @EncodeDefault
    val id = Utils.getRandomString(10)

    fun setType(type : String){
        this.subType = type
    }
}
