/*
 * Holds an image's size, source path, position and text properties for serialization, and reports
 * changes to the style's listener. The setters for left, top, tooltip and render_type, and
 * setImagePath, first store the value. Then, only when a listener is set, they build a
 * ZWImageOpStyle of this style's type carrying just that one field and pass it to onStyleChange.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.ops.ZWImageOpStyle
import com.zoho.writer.utils.Utils
import kotlinx.serialization.EncodeDefault

@kotlinx.serialization.Serializable
class ZWImageStyle(
    override var ht: Float,
    override var wid: Float,
    var src: String
) : ZWCommonImageStyle(){

    var left: Float = 0F
    set(value){
        field = value
        // With no listener the new value is only stored and no op is built.
        listener?.let {
            val imageOpStyle = ZWImageOpStyle(getType())
            imageOpStyle.left = value
            it.onStyleChange(imageOpStyle)
        }
    }

    var top: Float = 0F
    set(value){
        field = value
        listener?.let {
            val imageOpStyle = ZWImageOpStyle(getType())
            imageOpStyle.top = value
            it.onStyleChange(imageOpStyle)
        }
    }

    /**
     * latexexp and zoom have private setters and no notification hook, so outside code can only
     * read them.
     */
    var latexexp: String? = null
        private set
    var zoom: String? = null
        private set
    var tooltip: String? = null
    set(value){
        field = value
        listener?.let {
            val imageOpStyle = ZWImageOpStyle(getType())
            imageOpStyle.tooltip = value
            it.onStyleChange(imageOpStyle)
        }
    }
    // Always written, even when it still holds the default render type
    @EncodeDefault
    override var render_type: String? = ZWFloatObjStyle.getRenderType(this)
        set(value) {
            field = value
            listener?.let {
                val imageOpStyle = ZWImageOpStyle(getType())
                imageOpStyle.render_type = value
                it.onStyleChange(imageOpStyle)
            }
        }
    /**
     * Each instance draws its own random six-character id when created.
     */
    override var fid: String = Utils.getRandomString(6)

    fun setImagePath(path: String) {
        // Assigning src directly skips this notification, so path changes that should be reported
        // go through here.
        this.src = path
        listener?.let {
            val imageOpStyle = ZWImageOpStyle(getType())
            imageOpStyle.src = path
            it.onStyleChange(imageOpStyle)
        }
    }
    fun getHeight(): Float {
        return ht
    }
    fun getWidth(): Float {
        return wid
    }

    companion object {
        fun getDefaultWriterStyle(ht: Float, wid: Float, src: String): ZWImageStyle {
            return ZWImageStyle(ht, wid, src).apply {
                // Same as the constructor, but with the aspect ratio locked before the style is
                // returned.
                lockAspectRatio = 1
            }
        }
    }

    // Property and getter forms of the members above, as the callers name them.
    @JvmName("getSrc_") fun getSrc() = src
    @JvmName("getType_") fun getType() = type
}
