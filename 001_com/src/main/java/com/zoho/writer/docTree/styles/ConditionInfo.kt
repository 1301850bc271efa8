/*
 * Serializable BasicCondition holding a list of Condition entries, keyed field info and a mutable
 * pattern string.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.ds.ZWMap
import kotlinx.serialization.Serializable

@Serializable
class ConditionInfo (
    override val condition: ZWArrayList<Condition>,
    override val fieldInfos: ZWMap<String, @Serializable(with = MMInfoSerializer::class) CommonMMInfo>,
    override var pattern: String
) : BasicCondition
