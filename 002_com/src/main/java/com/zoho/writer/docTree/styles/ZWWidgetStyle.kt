/*
 * Serializable style for an embedded widget: size with units defaulting to px, a source, optional
 * map details and a render type that defaults to inline.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.utils.Utils
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
class ZWWidgetStyle @JvmOverloads constructor(
        override var ht: Float,
        @EncodeDefault override var ht_un: String = "px",
        override var wid: Float,
        @EncodeDefault override var wid_un: String = "px",
        override var widgetSrc: String? = null,
        override var mapDetails: MapDetails? = null,
        override var src: String,
        val thumbnail : Boolean = false,
        override var render_type: String? = "inline") : ZWFloatObjImageStyle(), WidgetStyle {

    /**
     * EncodeDefault makes the serialized output always carry "widget", even though it equals the
     * default.
     */
    @EncodeDefault
    override val subType: String = "widget"

    /**
     * Each instance starts with a random seven-character id.
     */
    override var id: String = Utils.getRandomString(7)

    /**
     * Filled on the first fid read while floating, so later reads return the same id.
     */
    @Transient
    private var floatId: String? = null

    // Only floating widgets get an id; it is kept in memory only and is not encoded.
    override var fid: String?
        get() = if (render_type == "float") (floatId ?: Utils.getRandomString(7).also { floatId = it }) else null
        set(value) { floatId = value }
}
