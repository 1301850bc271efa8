/*
 * Describes an embedded widget as a serializable floating-image style, adding widget source, map
 * details, render type, id and a float-only id to the inherited image style. The setters of
 * widgetSrc, mapDetails, render_type and id store the value, then pass any attached listener a new
 * ZWImageOpStyle of this style's type with only that field assigned. Property initializers bypass
 * these setters, so building the object sends no change events.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.ops.ZWImageOpStyle
import com.zoho.writer.utils.Utils
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
class ZWWidgetStyle @JvmOverloads constructor(
    override var ht: Float,
    @EncodeDefault
    override var ht_un: String = "px",
    override var wid: Float,
    @EncodeDefault
    override var wid_un: String = "px",
    override var src: String,
    val thumbnail: Boolean = false
) : ZWFloatObjImageStyle(), WidgetStyle {
    override var widgetSrc: String? = null
        set(value) {
            field = value
            this.listener?.let {
                val temp = ZWImageOpStyle(this.type)
                temp.widgetSrc = value
                it.onStyleChange(temp)
            }
        }
    override var mapDetails: MapDetails? = null
        set(value) {
            field = value
            this.listener?.let {
                val temp = ZWImageOpStyle(this.type)
                temp.mapDetails = value
                it.onStyleChange(temp)
            }
        }
    @EncodeDefault
    override var render_type: String? = ZWFloatObjStyle.getRenderType(this)
        set(value){
            field = value
            this.listener?.let {
                val temp = ZWImageOpStyle(this.type)
                temp.render_type = value
                it.onStyleChange(temp)
            }
        }
    @EncodeDefault
    override val subType: String = "widget"
 /**
  * Defaults to a random seven-character string for each instance.
  */
 override var id: String = Utils.getRandomString(7)
        set(value){
            field = value
            this.listener?.let {
                val temp = ZWImageOpStyle(this.type)
                temp.id = value
                it.onStyleChange(temp)
            }
        }
    // Floating widgets get a random id on first read, kept until another value is assigned; it is not encoded.
    @Transient
    override var fid: String? = null
        get() {
            // A stored fid is hidden, not cleared, when render_type is not "float": set "a1" under
            // "inline" and reads give null, then switch to "float" and reads return "a1" again.
            return if(render_type == "float"){
                field ?: Utils.getRandomString(7).also { field = it }
            } else{
                null
            }
        }
        set(value) { field = value }

    // Property and getter forms of the members above, as the callers name them.
    @JvmName("getSrc_") fun getSrc() = src
}
