/*
 * Describes one fillable form field (subtype, character limit, shown value, visibility, print flag
 * and date format) as a kotlinx.serialization data class; @JvmOverloads gives Java callers
 * constructors without the trailing defaults.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.utils.Utils
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

/**
 * Value, hidden, print and format are serialized even when left at their defaults.
 */
@Serializable
data class ZWFillableFieldInfo @JvmOverloads constructor(override var subType: ZWFillableFieldSubtype,
                               override var maxLength: Int,
                               @EncodeDefault override var value: String = " ",
                               @EncodeDefault override var hidden: Boolean = false,
                               @EncodeDefault override var print: Boolean = true,
                               @EncodeDefault var format: String = "",
                               override val id: String = Utils.getRandomString(7)
): ZWFillableFieldInfoInterface, ZWCommonFillableFieldInfo {

    companion object {
        /**
         * These custom getters build a new instance on every access, so each preset gets its own
         * id and editing one never changes another.
         */
        val singleLine: ZWFillableFieldInfo get() = ZWFillableFieldInfo(ZWFillableFieldSubtype.singleline, 30)
        val date: ZWFillableFieldInfo get() = ZWFillableFieldInfo(ZWFillableFieldSubtype.date, 30, format = "DD/MM/YYYY")
    }
}
