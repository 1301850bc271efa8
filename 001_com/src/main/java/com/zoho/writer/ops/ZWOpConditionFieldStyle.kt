/*
 * Carries a conditional field's style as a serializable op: conditions, per-field info, a pattern
 * and an id, with `ftype` defaulting to the start of a conditional-if block.
 */
package com.zoho.writer.ops

import com.zoho.writer.docTree.styles.Condition
import com.zoho.writer.docTree.styles.MMInfo
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.ds.ZWMap

import kotlinx.serialization.Serializable

@Serializable
class ZWOpConditionFieldStyle(override val type: String): AbsZWOpStyle(),
    ZWOpBasicCondition,
    ZWOpCommonFieldStyle {
    /**
     * These fields start null and are read-only outside this class; only `pattern` can be set by
     * callers.
     */
    override var condition: ZWArrayList<Condition>? = null
        private set
    override var fieldInfos: ZWMap<String, MMInfo>? = null
        private set
    override var pattern: String? = null
    override var id: String? = null
        private set
    var ftype: String = "conditional_if_start"
}
