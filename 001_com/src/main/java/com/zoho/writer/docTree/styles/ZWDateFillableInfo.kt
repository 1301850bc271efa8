/*
 * Holds the serializable settings of a date fillable field, with defaults for every property and a
 * random seven-character id when none is given.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.utils.Utils
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

@Serializable
data class ZWDateFillableInfo(
    @EncodeDefault val subType: ZWFillableFieldSubtype = ZWFillableFieldSubtype.date,
    @EncodeDefault var maxLength: Int = 30,
    @EncodeDefault var value: Long = -1L,
    @EncodeDefault var format: String = "DD/MM/YYYY",
    @EncodeDefault var locale: String? = "en-US",
    @EncodeDefault override var hidden: Boolean = false,
    @EncodeDefault override var print: Boolean = true,
    override val id: String = Utils.getRandomString(7)
) : ZWCommonFillableFieldInfo
