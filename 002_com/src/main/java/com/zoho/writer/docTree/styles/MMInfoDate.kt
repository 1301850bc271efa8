/*
 * Describes a serializable date entry of the MMInfoGeneral kind, with optional date details beside
 * the shared id, name, mapping and value fields.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.ds.ZWMap
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

@Serializable
class MMInfoDate constructor(
    override var id: String,
    override var display_name: String,
    var date_info: ZWDateInfo? = null,
    @EncodeDefault
    override var category : String? = "created",
    override var shorten_name: String? = null,
    override val mapping: ZWMap<String, CommonMMInfo>? = null,
    override var value: String? = null
) : MMInfoGeneral {
    /**
     * EncodeDefault keeps this fixed "date" tag in serialized output.
     */
    @EncodeDefault
    override val type: String = "date"
}
