/*
 * Serializable selection field holding a value string and a checked flag, with hidden and print
 * always written out even at their defaults.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.utils.Utils
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

/**
 * The id default calls Utils.getRandomString(7) anew for each construction that omits id.
 */
@Serializable
data class ZWSelectionFieldInfo(override var value: String, val checked: Boolean, @EncodeDefault override var hidden: Boolean = false, @EncodeDefault override var print: Boolean = true, override val id: String = Utils.getRandomString(7)): ZWFieldInfoWithValue, ZWCommonFillableFieldInfo {

}
