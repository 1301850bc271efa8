/*
 * Serializable field style with mutable type and id, and ftype defaulting to repeat_end.
 */
package com.zoho.writer.ops

import kotlinx.serialization.Serializable

@Serializable
class ZWOpRepeatEndStyle(override var type: String) : AbsZWOpStyle(), ZWOpCommonFieldStyle {

    override var id : String? = null

    var ftype : String? = "repeat_end";
}
