/*
 * Declares the shared shape of a condition: a list of Condition entries, MMInfo entries keyed by
 * string, and a pattern string that can be reassigned.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.ds.ZWMap

interface BasicCondition {
    val condition: ZWArrayList<Condition>
    val fieldInfos: ZWMap<String, MMInfo>
    var pattern: String
}
