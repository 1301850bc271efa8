/*
 * Defines the base for auto-field runs. Subclasses supply a field id, a stored text value and a
 * style, and this base fixes the run type as "autofield". getTextContent picks its output from the
 * runtime style. A date style yields the current date in that style's output timezone, and any
 * other style yields the stored value's text.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWAutoFieldDateStyle
import com.zoho.writer.docTree.styles.ZWAutoFieldStyles
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * abstract class for Autofiled that inherits ZWTextRun
 */
abstract class ZWAutoField : AbsZWRun(), ZWTextRun {
    override var start: Int = 0
    override var end: Int = 0
    override val type: String = "autofield"
    abstract val fid: String
    abstract val fieldValue: ZWText
    abstract override val style: ZWAutoFieldStyles

    override fun getTextContent(document: ZWDocument?): String {
        return buildString {
            // Date fields show the current date in the field's output timezone
            if (this@ZWAutoField.style is ZWAutoFieldDateStyle) {
                val fieldStyle: ZWAutoFieldDateStyle = this@ZWAutoField.style as ZWAutoFieldDateStyle
                val trimmedTimezone = fieldStyle.date_info.output.timezone
                // The date comes from the system clock at call time, so the text changes from day
                // to day, and TimeZone.of throws for an unrecognised zone id.
                val timeZone = Clock.System.now().toLocalDateTime(TimeZone.of(trimmedTimezone))
                append(timeZone.date)
            } else {
                append(fieldValue.text)
            }
        }
    }
}
