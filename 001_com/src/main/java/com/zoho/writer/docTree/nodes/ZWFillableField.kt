/*
 * Fillable field node whose content wraps the subclass-supplied field value's text in the field
 * start and end markers, and whose JSON lists id, offsets, style, type and that text.
 */
package com.zoho.writer.docTree.nodes

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

abstract class ZWFillableField : ZWFillableFieldCommon() {

    override val type: String = "fillablefield"

    abstract val fieldValue: ZWText

    override val nodeContent: String
        get() {
            // These are the same characters as ZWFieldChar.start and ZWFieldChar.end.
            return "\u000E${fieldValue.text}\u000F"
        }

    override fun toJson(): JsonObject = buildJsonObject {
        put("nodeId", nodeId)
        put("start", start)
        put("end", end)
        put("style", style.toStyleJsonElement())
        put("type", type)
        // Only the bare text is written here, without the markers that nodeContent adds.
        put("content", fieldValue.text)
    }
}
