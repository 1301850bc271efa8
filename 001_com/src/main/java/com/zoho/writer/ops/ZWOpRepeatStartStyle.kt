/*
 * Serializable style model for a repeat-start operation, holding an id, ftype and raw JSON mminfo.
 */
package com.zoho.writer.ops

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
class ZWOpRepeatStartStyle(override var type:String)   : AbsZWOpStyle(), ZWOpCommonFieldStyle {
    override var id :String? = null

    /**
     * Defaults to repeat_start, but it is mutable and nullable.
     */
    var ftype : String? = "repeat_start"
    var mminfo : JsonObject? = null
}
