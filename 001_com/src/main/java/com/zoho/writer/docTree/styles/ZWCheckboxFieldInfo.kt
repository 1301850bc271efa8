/*
 * Holds a checkbox form field's state (checked flag, optional value, size and checked/unchecked
 * values) as a kotlinx-serializable data class implementing ZWCommonFillableFieldInfo.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.utils.Utils
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

/**
 * EncodeDefault makes hidden and print serialize even at their defaults, while id, when not
 * supplied, comes from a new Utils.getRandomString(7) call per construction.
 */
@Serializable
data class ZWCheckboxFieldInfo(
    var checked: Boolean,
    var value: String? = null,
    var size: Int? = null,
    var checkedValue: String? = null,
    var uncheckedValue: String? = null,
    @EncodeDefault override var hidden: Boolean = false,
    @EncodeDefault override var print: Boolean = true,
    override val id: String = Utils.getRandomString(7)
): ZWCommonFillableFieldInfo
