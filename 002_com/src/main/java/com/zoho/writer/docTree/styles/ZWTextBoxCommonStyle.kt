/*
 * Abstract serializable style for floating text boxes that builds on the floating image style,
 * adding background, padding and vertical alignment. Subclasses must supply the height and width
 * and their units.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.utils.Utils
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

@Serializable
abstract class ZWTextBoxCommonStyle : ZWFloatObjImageStyle() {

    var bgc:String?=null

    var bgimg:String?=null

    // Paddings, sub type and id are always written out, even when they hold their defaults
    @EncodeDefault
    var paddingTop = "0in"

    @EncodeDefault
    var paddingRight = "0in"

    @EncodeDefault
    var paddingBottom = "0in"

    @EncodeDefault
    var paddingLeft = "0in"

    open var verticalAlign: VerticalAlign? = null


    override abstract var ht: Float

    override abstract var ht_un: String

    override abstract var wid: Float

    override abstract var wid_un: String


    @EncodeDefault
    open val subType = "textbox"

    /**
     * A fresh 12-character random id is drawn for each new instance. Because it is always encoded,
     * a decoded copy keeps the stored id instead of drawing a new one.
     */
    @EncodeDefault
    override val id: String =Utils.getRandomString(12)

    override var fid:String? = null


    /**
     * Writes the same string to all four sides, with no unit check.
     */
    fun setPadding(padding:String){
        paddingTop=padding
        paddingRight=padding
        paddingBottom=padding
        paddingLeft=padding
    }


}
