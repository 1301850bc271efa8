/*
 * Serializable style for an image fillable field that holds its size, source, alt text and
 * fillable-field info. The render type, id, crop rectangle and fid setters store the value and
 * then tell any attached listener through a ZWImageOpStyle of the same type that carries only the
 * changed property.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.ops.ZWImageOpStyle
import com.zoho.writer.utils.Utils
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
class ZWImageFieldStyle @JvmOverloads constructor(
    override var ht: Float,
    override var wid: Float,
    @SerialName("ffInfo")
    val fillableFieldInfo: ZWImageFieldInfo,
    @EncodeDefault
    var src: String? = null,
    var alt: String = ""
) : ZWFloatObjectFieldStyle(), ZWFillableFieldStyle {

    @EncodeDefault
    override var render_type: String? = ZWFloatObjStyle.getRenderType(this)
        set(value) {
            field = value
            listener?.onStyleChange(ZWImageOpStyle(type).apply {
                render_type = value
            })
        }

    /**
     * Each new instance gets a default from Utils.getRandomString(6).
     */
    override var id: String = Utils.getRandomString(6)
        set(value) {
            field = value
            listener?.onStyleChange(ZWImageOpStyle(type).apply {
                id = value
            })
        }

    @EncodeDefault
    override val type: String = "image"

    @EncodeDefault
    val cls: String = "fillablefield"

    var cropRect: ZWCropRect? = null
        set(value) {
            field = value
            listener?.onStyleChange(ZWImageOpStyle(type).apply {
                cropRect = value
            })
        }

    // Floating images give the id set here, else the inherited stored one; the setter stores the value and notifies the listener.
    @Transient
    override var fid: String? = null
        get() {
            // Any other render type, null included, gives null even when a value was stored.
            return if (render_type == "float") {
                field ?: super.fid
            } else {
                null
            }
        }
        set(value) {
            field = value
            listener?.onStyleChange(ZWImageOpStyle(type).apply {
                fid = value
            })
        }

    /**
     * src has no custom setter, so this change sends no listener notification.
     */
    fun setImagePath(path: String) {
        src = path
    }

    // Property and getter forms of the members above, as the callers name them.
    @JvmName("getSrc_") fun getSrc() = src
}
