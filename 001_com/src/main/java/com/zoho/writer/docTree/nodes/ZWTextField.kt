/*
 * An inline field run whose content is a ZWText value. It appears between marker characters in
 * nodeContent but is serialized to JSON as bare text.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWCommonFieldStyle

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class ZWTextField(
    var fieldValue: ZWText,
    override val style: ZWCommonFieldStyle,
    override val type: String = "field",
) :
    AbsZWRun() {

    // the field value is wrapped in start/end marker characters
    override val nodeContent: String
        get() = "\u000e" + fieldValue.text + "\u000f"

    override var start: Int = 0
    override var end: Int = 0

    /**
     * The content key has no markers, so for a value of "abc" it holds 3 characters while
     * nodeContent holds 5.
     */
    override fun toJson(): JsonObject {
        return buildJsonObject {
            put("nodeId", nodeId)
            put("start", start)
            put("end", end)
            put("style", style.toStyleJsonElement())
            put("type", type)
            put("content", fieldValue.text)
        }
    }

    /**
     * Shallow and deep clones both return this same instance.
     */
    override fun clone(deep: Boolean): ZWLeafNode {
        return this;
    }
}
