/*
 * Serializable image entry of the MMInfoGeneral family; values in mapping are encoded through
 * MMInfoSerializer, so they can be of any CommonMMInfo kind.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.ds.ZWMap
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

@OptIn(ExperimentalSerializationApi::class)
@Serializable
class MMInfoImage(
    override var id: String,
    override var display_name: String,
    var link_value: String? = null,
    @EncodeDefault
    override var category: String? = "created",
    override var shorten_name: String? = null,
    override val mapping: ZWMap<String, @Serializable(with = MMInfoSerializer::class) CommonMMInfo>? = null,
    override var value: String? = null,
    override var group_name: String? = null
) : MMInfoGeneral {
    /**
     * EncodeDefault keeps type "image", like category "created" above, in the encoded output even
     * when left at its default.
     */
    @EncodeDefault
    override var type: String = "image"
}
