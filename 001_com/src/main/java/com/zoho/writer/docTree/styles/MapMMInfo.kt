/*
 * Serializable info holding a required type and an optional string-keyed mapping that defaults to
 * null and overrides an interface member.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.ds.ZWMap
import kotlinx.serialization.Serializable

@Serializable
class MapMMInfo(override val mapping: ZWMap<String, CommonMMInfo>? = null, var type: String): MMInfoMapping,
    CommonMMInfo {
}
