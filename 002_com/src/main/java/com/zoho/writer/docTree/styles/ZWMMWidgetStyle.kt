/*
 * Holds the serializable style of a merge-field widget image: size, source, multimedia info and
 * optional map details. It fills in the image-style and merge-field contracts, with fixed field
 * type and subtype values.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.utils.Utils
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

/**
 * Instances built without an explicit id get a new random seven-character id, and mminfo goes
 * through MMInfoSerializer.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
class ZWMMWidgetStyle(override var ht: Float, override var wid: Float, var src: String, @Serializable(with = MMInfoSerializer::class) override val mminfo: CommonMMInfo, var widgetSrc: String? = null, var mapDetails: MapDetails? = null, override var render_type: String? = "inline", override val id: String = Utils.getRandomString(7), val thumbnail: Boolean? = false) : ZWCommonImageStyle(), ZWMergeFieldStyle {
    override var alt: String = ""

    override val mm_fld: String = ""

    /**
     * EncodeDefault writes the px units even when unchanged, because kotlinx omits defaults by
     * default.
     */
    @EncodeDefault
    override var ht_un: String = "px"

    @EncodeDefault
    override var wid_un: String = "px"

    override val ftype: String = "mergeField"

    // Floating widgets get a fresh random frame id on every read; inline ones have none
    override val fid: String?
        get() {
            return if (render_type == "float") {
                Utils.getRandomString(7)
            } else {
                null
            }
        }

    /**
     * Always encoded, so the widget subtype appears in every serialized form.
     */
    @EncodeDefault
    val subType: String = "widget"

}
