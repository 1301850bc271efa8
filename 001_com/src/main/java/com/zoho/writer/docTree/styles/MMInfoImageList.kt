/*
 * Holds a serializable image-list entry whose mapping values use MMInfoSerializer, and keeps list
 * type, category and type in the output even at their defaults.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.ds.ZWMap
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

@Serializable
class MMInfoImageList(override var id: String, override var display_name: String, @EncodeDefault override val list_type: MMInfoListType = MMInfoListType.horizontal, @EncodeDefault override var category: String? = "created", override var shorten_name: String? = null, override val mapping: ZWMap<String, @Serializable(with = MMInfoSerializer::class) CommonMMInfo>? = null, override var value: String? = null, override var group_name: String? = null) : MMInfoGeneral, MMInfoListProperty {
    @EncodeDefault
    override var type:String = "imagelist"

    // Property and getter forms of the members above, as the callers name them.
    @JvmName("getValue_") fun getValue() = value
}
