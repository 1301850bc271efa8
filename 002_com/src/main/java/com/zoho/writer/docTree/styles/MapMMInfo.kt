/*
 * Serializable CommonMMInfo with an optional string-keyed mapping of nested CommonMMInfo values,
 * each serialized through MMInfoSerializer, plus an optional type.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.ds.ZWMap
import kotlinx.serialization.Serializable

@Serializable
class MapMMInfo (
    override val mapping: ZWMap<String, @Serializable(with = MMInfoSerializer::class) CommonMMInfo>?,
    val type: String?
) : MMInfoMapping,CommonMMInfo{

}
