/*
 * Holds a serializable image list entry whose list type defaults to horizontal and category to
 * "created", with an optional string-keyed mapping encoded through MMInfoSerializer.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.ds.ZWMap
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

@OptIn(ExperimentalSerializationApi::class)
@Serializable
class MMInfoImageList(
    override var id: String,
    override var display_name: String,
    @EncodeDefault
    override val list_type: MMInfoListType = MMInfoListType.horizontal,
    @EncodeDefault
    override var category: String? = "created",
    override var shorten_name: String? = null,
    override val mapping: ZWMap<String, @Serializable(with = MMInfoSerializer::class) CommonMMInfo>? = null,
    override var value: String? = null
) : MMInfoGeneral, MMInfoListProperty {
    /**
     * Not a constructor parameter, so every encoded instance carries "imagelist".
     */
    @EncodeDefault
    override val type: String = "imagelist"
}
