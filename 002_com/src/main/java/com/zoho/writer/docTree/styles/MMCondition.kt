/*
 * A serializable, subclassable BasicCondition holding a list of Condition entries and MMInfo
 * values keyed by string.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.ds.ZWMap
import com.zoho.writer.utils.Utils
import kotlinx.serialization.Serializable

@Serializable
open class MMCondition(
    override val condition: ZWArrayList<Condition>,
    override val fieldInfos: ZWMap<String, MMInfo>,
    override var pattern: String = "( 1 )",
    var ftype: String = "conditional_if_start",
    open var id: String = Utils.getRandomString(7),
    open val type: String = "conditional_if_start"
) : BasicCondition
