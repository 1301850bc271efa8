/*
 * Holds the shared box styling for text-box-like floating objects: a background colour or image,
 * four paddings, a vertical alignment and a frame id, on top of the abstract size fields that
 * subclasses must supply. Each setter here stores its value first. Then, when a listener is
 * attached, it sends that listener a ZWImageOpStyle built from the current type and carrying only
 * the changed field, so observers get one small change per assignment.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.ops.ZWImageOpStyle
import com.zoho.writer.utils.Utils

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

@Serializable
abstract class ZWTextBoxCommonStyle : ZWFloatObjImageStyle() {
    abstract override var wid: Float
    abstract override var wid_un: String
    abstract override var ht: Float
    abstract override var ht_un: String
    @EncodeDefault
    var bgc:String?=null
        set(value){
            // The field is written before notifying, so a listener that reads back from this style
            // already sees the new value.
            field = value
            if(listener!=null){
                val style = ZWImageOpStyle(type)
                style.bgc = value
                listener!!.onStyleChange(style)
            }
        }

    var bgimg:String?=null
        set(value){
            field = value
            if(listener!=null){
                val style = ZWImageOpStyle(type)
                style.bgimg = value
                listener!!.onStyleChange(style)
            }
        }
    /**
     * Each padding is a unit-suffixed string, and starts at zero inches.
     */
    @EncodeDefault
    var paddingTop : String = "0in"
        set(value){
            field = value
            if(listener!=null){
                val style = ZWImageOpStyle(type)
                style.paddingTop = value
                listener!!.onStyleChange(style)
            }
        }
    @EncodeDefault
    var paddingRight : String = "0in"
        set(value){
            field = value
            if(listener!=null){
                val style = ZWImageOpStyle(type)
                style.paddingRight = value
                listener!!.onStyleChange(style)
            }
        }
    @EncodeDefault
    var paddingBottom : String = "0in"
        set(value){
            field = value
            if(listener!=null){
                val style = ZWImageOpStyle(type)
                style.paddingBottom = value
                listener!!.onStyleChange(style)
            }
        }
    @EncodeDefault
    var paddingLeft : String = "0in"
        set(value){
            field = value
            if(listener!=null){
                val style = ZWImageOpStyle(type)
                style.paddingLeft = value
                listener!!.onStyleChange(style)
            }
        }
    open var verticalAlign : VerticalAlign ?= null
        set(value){
            field = value
            if(listener!=null){
                val style = ZWImageOpStyle(type)
                style.verticalAlign = value
                listener!!.onStyleChange(style)
            }
        }



    @EncodeDefault
    open val subType: String = "textbox"
    @EncodeDefault
    override var id: String = Utils.getRandomString(12)
    override var fid: String? = null
        set(value) {
            field = value
            if(listener!=null){
                val style = ZWImageOpStyle(type)
                style.fid = value
                listener!!.onStyleChange(style)
            }
        }

    /**
     * Goes through the four setters, so one call sends up to four separate notifications, in top,
     * right, bottom, left order.
     */
    fun setPadding(padding: String) {
        paddingTop = padding
        paddingRight = padding
        paddingBottom = padding
        paddingLeft = padding
    }

}
