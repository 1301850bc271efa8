/*
 * Holds one serializable checkbox entry under MMInfoGeneral, with an optional condition and with
 * mapping values encoded through MMInfoSerializer.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.ds.ZWMap
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

@OptIn(ExperimentalSerializationApi::class)
@Serializable
class MMInfoCheckbox(
    override var id: String,
    override var display_name: String,
    @EncodeDefault
    override var category: String? = "created",
    override var shorten_name: String? = null,
    var condition: ConditionInfo? = null,
    override var group_name: String? = null,
    override val value: String? = null,
    override val mapping: ZWMap<String, @Serializable(with = MMInfoSerializer::class) CommonMMInfo>? = null
) : MMInfoGeneral {
    @EncodeDefault
    override var type: String = "checkbox"

    // Property and getter forms of the members above, as the callers name them.
    @JvmName("getValue_") fun getValue() = value
}
