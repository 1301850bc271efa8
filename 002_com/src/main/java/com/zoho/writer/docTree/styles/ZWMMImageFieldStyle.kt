/*
 * Describes the style of an image bound to a merge field, with size and units, merge info, image
 * sources, alt text, tooltip and how it is placed; it serves as both a common image style and a
 * merge-field style.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.utils.Utils
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

@OptIn(ExperimentalSerializationApi::class)
@Serializable
@Suppress("SerialVersionUIDInSerializableClass")
class ZWMMImageFieldStyle @JvmOverloads constructor(override var ht: Float, override var wid: Float, override val mminfo: CommonMMInfo, override val mm_fld: String = "",
                                                    override val src: String? = null, val subType: String? = null, override var alt: String = "", override var render_type: String? = "inline",
                                                    var fitAs: String? = null, val altSrc: String? = null, @EncodeDefault override var ht_un: String = "px", @EncodeDefault override var wid_un: String = "px",
                                                    var tooltip: String? = null) : ZWCommonImageStyle(), ZWMergeFieldStyle {
    /**
     * Each instance starts with a fresh seven-character random id unless one is decoded.
     */
    override var id: String = Utils.getRandomString(7)

    // Floating images get a new random id on every read; inline images have none
    override val fid: String?
        get() = if (render_type == "float") Utils.getRandomString(6) else null

    /**
     * Always encoded, so readers of the output can tell this style is a merge field.
     */
    @EncodeDefault
    override val ftype = "mergeField"
}
