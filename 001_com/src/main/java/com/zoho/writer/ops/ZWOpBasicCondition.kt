/*
 * Contract for a condition: a mutable pattern, read-only MMInfo entries keyed by string, and a
 * list of conditions, all nullable.
 */
package com.zoho.writer.ops

import com.zoho.writer.docTree.styles.Condition
import com.zoho.writer.docTree.styles.MMInfo
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.ds.ZWMap

interface ZWOpBasicCondition {
    var pattern: String?
    val fieldInfos: ZWMap<String, MMInfo>?
    val condition: ZWArrayList<Condition>?
}
