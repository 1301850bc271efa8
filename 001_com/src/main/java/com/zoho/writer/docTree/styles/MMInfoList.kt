/*
 * Serializable list entry implementing MMInfoGeneral and MMInfoListProperty, where list_type
 * defaults to horizontal and category to "created".
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.ds.ZWMap
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

@Serializable
class MMInfoList(
    override var id: String,
    override var display_name: String,
    @EncodeDefault
    override val list_type: MMInfoListType = MMInfoListType.horizontal,
    @EncodeDefault
    override var category: String? = "created",
    override var shorten_name: String? = null,
    override val mapping: ZWMap<String, CommonMMInfo>? = null,
    override var value: String? = null,
    override var group_name: String? = null) : MMInfoGeneral, MMInfoListProperty {

    @EncodeDefault
    override var type = "list"

    // Property and getter forms of the members above, as the callers name them.
    @JvmName("getValue_") fun getValue() = value
}
