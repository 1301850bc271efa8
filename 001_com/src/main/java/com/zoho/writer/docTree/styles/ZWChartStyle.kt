/*
 * Serializable style for a chart shown as an image, holding chart and sheet ids, size and source;
 * assigning render_type or fid reports the change to the listener.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.ops.ZWImageOpStyle
import com.zoho.writer.ops.ZWOpStyle
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

@OptIn(ExperimentalSerializationApi::class)
@Serializable
class ZWChartStyle @JvmOverloads constructor(
    val chart_id: String,
    val sheet_id: String,
    override var ht: Float,
    override var wid: Float,
    val src: String
) : ZWCommonImageStyle() {

    /**
     * The default comes from this style itself during construction, and EncodeDefault writes it
     * even when never reassigned.
     */
    @EncodeDefault
    override var render_type: String? = ZWFloatObjStyle.getRenderType(this)
        set(value) {
            field = value
            // A fresh op style of this type carries only the changed property; nothing is sent
            // while listener is null.
            listener?.onStyleChange(ZWImageOpStyle(type).also {
                it.render_type = value
            } as ZWOpStyle)
        }

    override var fid: String? = null
        set(value) {
            field = value
            listener?.onStyleChange(ZWImageOpStyle(type).also {
                it.fid = value
            } as ZWOpStyle)
        }

    @EncodeDefault
    val subType: String = "chart"

    // Property and getter forms of the members above, as the callers name them.
    @JvmName("getSrc_") fun getSrc() = src
}
