/*
 * Holds the image-specific style fields, each with a setter that stores the value and then, if a
 * listener is attached, reports a new ZWImageOpStyle of the same type carrying only that changed
 * field. Width and height units default to "px" and are serialized even when left at that default.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.docTree.nodes.CommonImage
import com.zoho.writer.ops.ZWImageOpStyle
import com.zoho.writer.utils.Utils
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

@OptIn(ExperimentalSerializationApi::class)
@Serializable
abstract class ZWCommonImageStyle: ZWFloatObjImageStyle(), CommonImage {
    @EncodeDefault
    override var wid_un: String = "px"
    @EncodeDefault
    override var ht_un: String = "px"
    /**
     * Generated by Utils.getRandomString(7) at construction, so each new instance gets its own id
     * unless deserialization or assignment replaces it.
     */
    override var id = Utils.getRandomString(7)
    @EncodeDefault
    var alt: String = ""
        set(value) {
            field = value
            // The op carries only alt, so a listener receives just this change rather than the
            // whole style.
            listener?.onStyleChange(ZWImageOpStyle(type).also {
                it.alt = value
            })
        }

    /**
     * Goes through the alt setter, so the listener is notified as well.
     */
    fun setAlternativeText(text: String) {
        alt = text
    }
    /**
     * Assigning null also notifies the listener, with null in the op.
     */
    var orginalHt: Float? = null
        set(value) {
            field = value
            listener?.onStyleChange(ZWImageOpStyle(type).also {
                it.orginalHt = value
            })
        }
    var orginalWid: Float? = null
        set(value) {
            field = value
            listener?.onStyleChange(ZWImageOpStyle(type).also {
                it.orginalWid = value
            })
        }

    var i_title: String = ""
        set(value) {
            field = value
            listener?.onStyleChange(ZWImageOpStyle(type).also {
                it.i_title = value
            })
        }
    var cropRect: ZWCropRect? = null
        set(value) {
            field = value
            listener?.onStyleChange(ZWImageOpStyle(type).also {
                it.cropRect = value
            })
        }

    var zindex: Int? = null
        set(value) {
            field = value
            listener?.onStyleChange(ZWImageOpStyle(type).also {
                it.zindex = value
            })
        }
    var img_fit: String? = null
        set(value) {
            field = value
            listener?.onStyleChange(ZWImageOpStyle(type).also {
                it.img_fit = value
            })
        }



}
