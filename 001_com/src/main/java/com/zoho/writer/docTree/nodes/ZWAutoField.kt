/*
 * Base for inline auto-field runs whose text lives in a wrapped ZWText node; subclasses supply the
 * field id, that node and the field style. toJson writes the offsets, style and stored text, while
 * textContent shows a date field as today's date in the style's timezone and any other field as
 * its stored text.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWAutoFieldDateStyle
import com.zoho.writer.docTree.styles.ZWAutoFieldStyles
import kotlin.time.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

abstract class ZWAutoField() : AbsZWRun(), ZWTextRun, ZWTextContainer {

    abstract val fid: String
    abstract val fieldValue: ZWText
    abstract val autoFieldStyle: ZWAutoFieldStyles
    override var start = 0
    override var end = 0

    // The field text is wrapped in shift-out / shift-in control characters
    override val nodeContent: String
        get() = "\u000e" + fieldValue.text + "\u000f"

    override val type: String = "autofield"

    override fun toJson(): JsonObject{
        return buildJsonObject {
            put("nodeId",nodeId)
            put("start",start)
            put("end",end)
            put("style",autoFieldStyle.toStyleJsonElement())
            put("type",type)
            // Stores the bare field text, without the shift-out and shift-in characters that
            // nodeContent adds.
            put("content",fieldValue.text)
        }
    }

    override val textContent: String
        get(){
            val content = StringBuilder()
            if(autoFieldStyle is ZWAutoFieldDateStyle){
                val tz = (autoFieldStyle as ZWAutoFieldDateStyle).date_info.output.timezone
                val localTime = Clock.System.now()
                // The date comes from the current clock on every read, so it can change between
                // calls; TimeZone.of throws for an unknown zone id.
                val localDate = localTime.toLocalDateTime(TimeZone.of(tz)).date
                content.append(localDate)
            }else{
                content.append(fieldValue.text)
            }
            return content.toString();
        }

    val textNode: ZWText
        get() = fieldValue
}
