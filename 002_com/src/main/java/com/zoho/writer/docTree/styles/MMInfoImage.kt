/*
 * Serializable image variant of MMInfoGeneral that adds an optional link value, and whose category
 * defaults to "created" but is still encoded when left unchanged.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.ds.ZWMap
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

@Serializable
class MMInfoImage (
    override var id:String,
    override var display_name:String,
    var link_value: String? = null,
    @EncodeDefault
    override var category:String? = "created",
    override var shorten_name:String? = null,
    override val mapping:ZWMap<String, CommonMMInfo>? = null,
    override var value: String? = null
) : MMInfoGeneral {
    /**
     * EncodeDefault forces this fixed "image" value into the output, which kotlinx would otherwise
     * leave out because it equals its default.
     */
    @EncodeDefault
    override val type:String = "image"
}
