/*
 * Serializable image merge field holding size, source and display options, with merge info encoded
 * by MMInfoSerializer.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.utils.Utils
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

@kotlinx.serialization.Serializable
class ZWMMImageFieldStyle(
    override var ht: Float,
    override var wid: Float,
    //Merge Field properties
    @Serializable(with = MMInfoSerializer::class) override val mminfo: CommonMMInfo
) : ZWCommonImageStyle(), ZWMergeFieldStyle {
    override val mm_fld: String = ""
    var src: String? = null
    var subType: String? = null
    var fitAs: String? = null
    var altSrc: String? = null
        private set
    var tooltip: String? = null

    /**
     * EncodeDefault keeps this value in serialized output even when it equals the default.
     */
    @EncodeDefault
    override var render_type: String? = ZWFloatObjStyle.getRenderType(this)

    /**
     * Computed on each read: a "float" render_type gives a new Utils.getRandomString(6) result, so
     * reads can differ; otherwise null.
     */
    override val fid: String?
        get() = if (render_type == "float") Utils.getRandomString(6) else null

    /**
     * EncodeDefault forces this constant tag into serialized output.
     */
    @EncodeDefault
    override val ftype: String = "mergeField"

    // Property and getter forms of the members above, as the callers name them.
    @JvmName("getSrc_") fun getSrc() = src
}
