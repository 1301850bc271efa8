/*
 * Holds the shared style fields of a floating shape and reports each edit as a change op. Every
 * property setter here stores the new value first. Then, only when a listener is attached, it
 * builds a ZWImageOpStyle for the current type carrying just that one field and passes it to the
 * listener's onStyleChange. Each op takes type at the moment of the change, so type should be set
 * before the fields it describes.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.ZWWrapType
import com.zoho.writer.ops.ZWImageOpStyle
import com.zoho.writer.utils.Utils
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

@Serializable
abstract class ZWCommonShapeStyle:ZWFloatObjStyle() {
    var left : Float ?=null
        set(value) {
            field = value
            if(listener != null) {
                val zwOpStyle = ZWImageOpStyle(type)
                // A null left is sent as 0f in the op, while the style itself keeps null.
                zwOpStyle.left = value ?: 0f
                listener?.onStyleChange(zwOpStyle)
            }
        }

    /**
     * Each new instance gets its own random 8-character id; fid below gets 12 characters.
     */
    override var id:String = Utils.getRandomString(8)
        set(value) {
            field = value
            if(listener != null) {
                val zwOpStyle = ZWImageOpStyle(type)
                zwOpStyle.id = value
                listener?.onStyleChange(zwOpStyle)
            }
        }


    override var fid:String? = Utils.getRandomString(12)
        set(value) {
            field = value
            if(listener != null) {
                val zwOpStyle = ZWImageOpStyle(type)
                zwOpStyle.fid = value
                listener?.onStyleChange(zwOpStyle)
            }
        }

    var src: String? = null
        set(value) {
            field = value
            if(listener != null) {
                val zwOpStyle = ZWImageOpStyle(type)
                zwOpStyle.src = value
                listener?.onStyleChange(zwOpStyle)
            }
        }

    var mminfos: Map<String, ZWShapeMMInfos>? = LinkedHashMap()
        set(value) {
            field = value
            if(listener != null) {
                val zwOpStyle = ZWImageOpStyle(type)
                // The op receives a new mutable copy of the map, or null when the map is cleared.
                zwOpStyle.mminfos = value?.toMutableMap()
                listener?.onStyleChange(zwOpStyle)
            }
        }

    // always written, even when it still holds the default
    @OptIn(ExperimentalSerializationApi::class)
    @EncodeDefault
    override var type = "image"

    var lockAspectRatio: Int? = null
        set(value) {
            field = value
            if(listener != null) {
                val zwOpStyle = ZWImageOpStyle(type)
                zwOpStyle.lockAspectRatio = value
                listener?.onStyleChange(zwOpStyle)
            }
        }

    fun setShapeWrapType(wrapType: ZWWrapType) {
        // Assigns the inherited wrapType directly; unlike the setters above, this method itself
        // builds no op.
        this.wrapType = wrapType
    }

}
