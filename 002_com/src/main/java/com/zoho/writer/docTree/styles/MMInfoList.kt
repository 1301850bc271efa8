/*
 * Defines a serializable list entry that implements both MMInfoGeneral and MMInfoListProperty.
 * Orientation defaults to horizontal and category to "created", and each mapping value is encoded
 * through MMInfoSerializer.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.ds.ZWMap
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

@Serializable
class MMInfoList constructor(override var id: String, override var display_name: String, @EncodeDefault override val list_type: MMInfoListType = MMInfoListType.horizontal, @EncodeDefault override var category: String? = "created", override var shorten_name: String? = null, override val mapping: ZWMap<String, @Serializable(with = MMInfoSerializer::class) CommonMMInfo>? = null, override var value: String? = null) : MMInfoGeneral, MMInfoListProperty {
    /**
     * Always "list". EncodeDefault writes it even when defaults are otherwise skipped.
     */
    @EncodeDefault
    override val type: String = "list"
}
