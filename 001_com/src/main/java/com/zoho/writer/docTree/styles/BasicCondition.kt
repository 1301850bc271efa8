/*
 * A condition set: a mutable pattern, a list of Condition entries and optional CommonMMInfo keyed
 * by string.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.ds.ZWMap

interface BasicCondition {
    var pattern: String
    val condition: ZWArrayList<Condition>
    val fieldInfos: ZWMap<String, CommonMMInfo>?
}
