/*
 * Base for serializable image styles, adding alt text, crop, z-order and fit settings to floating
 * image styling.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable
abstract class ZWCommonImageStyle: ZWFloatObjImageStyle() {
    abstract var alt: String
    var orginalHt: Float? = null
    var orginalWid: Float? = null
    var i_title = ""
    var cropRect: ZWCropRect? = null
    var zindex : Int? = null
    var img_fit: String? = null


    /**
     * Writes through the abstract alt, whose storage the subclass supplies.
     */
    fun setAlternativeText(text: String){
        this.alt = text
    }
}
