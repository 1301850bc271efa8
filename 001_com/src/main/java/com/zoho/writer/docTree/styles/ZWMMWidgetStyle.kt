/*
 * Describes a serializable widget image that fills a merge field, with its size, source, merge
 * info and optional map details, and converts itself into a plain widget style.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.utils.Utils
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

@Serializable
class ZWMMWidgetStyle(
    override var ht: Float,
    override var wid: Float,
    var src: String,
    override val mminfo: CommonMMInfo,
    var widgetSrc:String? = null,
    var mapDetails: MapDetails? = null,
    val thumbnail: Boolean? = false
):ZWCommonImageStyle(), ZWMergeFieldStyle {
    /**
     * Computed once at construction from this object, and always written when serialized.
     */
    @EncodeDefault
    override var render_type:String? = ZWFloatObjStyle.getRenderType(this)

    /**
     * A fresh random id is made on every read while floating, so two reads differ.
     */
    override val fid: String?
        get() = if(render_type == "float") Utils.getRandomString(7) else null

    override val mm_fld: String = ""
    override val ftype: String = "mergeField"
    @EncodeDefault
    val subType = "widget"

    fun toZWWidgetStyle(): ZWWidgetStyle {
        // A null thumbnail becomes false.
        return ZWWidgetStyle(ht = ht, wid = wid, src = src, thumbnail = thumbnail ?: false).apply {
            this.widgetSrc = this@ZWMMWidgetStyle.widgetSrc
            this.mapDetails = this@ZWMMWidgetStyle.mapDetails
        }
    }
}
