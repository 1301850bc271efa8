/*
 * Serializable implementation of BasicCondition that only stores the three values passed to its
 * constructor; pattern stays mutable after construction.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.ds.ZWMap
import kotlinx.serialization.Serializable

@Serializable
class CheckBoxCondition(
        override val condition: ZWArrayList<Condition>,
        override val fieldInfos: ZWMap<String, MMInfo>,
        override var pattern: String
) : BasicCondition
