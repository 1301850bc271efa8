/*
 * A kotlinx-serializable holder that groups a condition list, field info keyed by string, and a
 * pattern string.
 */
package com.zoho.writer.mailmerge

import com.zoho.writer.docTree.styles.Condition
import com.zoho.writer.docTree.styles.MMInfoRequired
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.ds.ZWMap
import kotlinx.serialization.Serializable

@Serializable
class ConditionInfo(var condition: ZWArrayList<Condition>,
                    var fieldInfos: ZWMap<String, MMInfoRequired>, var pattern: String)
