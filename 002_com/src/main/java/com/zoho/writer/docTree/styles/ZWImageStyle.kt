/*
 * Serializable image style holding size, units, source, alt text and ids.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.utils.Utils
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

/**
 * EncodeDefault writes the "px" units and the empty alt into the output even when they are left at
 * their defaults.
 */
@Serializable
class ZWImageStyle @JvmOverloads constructor(override var ht: Float,
                   @EncodeDefault override var ht_un: String = "px",
                   override var wid: Float,
                   @EncodeDefault override var wid_un: String = "px",
                   var src:String,
                   @EncodeDefault override var alt: String = "",
                   override var id: String = Utils.getRandomString(6),
                   var left : Double = 0.0,
                   override var render_type: String? = null): ZWCommonImageStyle() {

    /**
     * Each instance gets a new random six-character value, separate from id.
     */
    override var fid = Utils.getRandomString(6)


    /**
     * Only src changes.
     */
    fun setImagePath(path :String){
        this.src = path
    }
}
