/*
 * Serializable date entry of the MMInfoGeneral family, whose constructor holds its id, names,
 * optional date info, category, mapping, value and group; category defaults to "created" and is
 * always encoded.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.ds.ZWMap
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

@OptIn(ExperimentalSerializationApi::class)
@Serializable
class MMInfoDate(
    override var id: String,
    override var display_name: String,
    var date_info: ZWDateInfo? = null,
    @EncodeDefault
    override var category: String? = "created",
    override var shorten_name: String? = null,
    override val mapping: ZWMap<String, CommonMMInfo>? = null,
    override var value: String? = null,
    override var group_name: String? = null
) :
    MMInfoGeneral {
    /**
     * Declared in the body rather than the constructor, so every instance reports "date";
     * EncodeDefault writes it out even at its default.
     */
    @EncodeDefault
    override var type: String = "date"

    // Property and getter forms of the members above, as the callers name them.
    @JvmName("getValue_") fun getValue() = value
}
