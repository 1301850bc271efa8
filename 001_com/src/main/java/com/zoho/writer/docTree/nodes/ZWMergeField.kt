/*
 * Represents a merge field as a document run: its text comes from fieldValue, its formatting from
 * fieldStyle, and both are written out as JSON.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWMergeFieldStyle
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

abstract class ZWMergeField (): AbsZWRun(){
    override val type:String="mergeField"
    abstract val fieldValue:ZWText
    abstract val fieldStyle:ZWMergeFieldStyle


    override val nodeContent: String
        get() {
            // The field text is wrapped between two control characters, so a 4-character field
            // text gives content 6 characters long.
            return "\u000e"+fieldValue.text+"\u000f"
        }

    override fun toJson(): JsonObject {
        return buildJsonObject {
            put("nodeId",nodeId)
            put("start",start)
            put("end",end)
            put("style",fieldStyle.toStyleJsonElement())
            put("type",type)
            put("content",fieldValue.text)
        }
    }
}
