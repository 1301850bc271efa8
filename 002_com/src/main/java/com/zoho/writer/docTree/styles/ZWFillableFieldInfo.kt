/*
 * Holds one fillable field's settings: subtype, character limit, value, hidden and print flags, a
 * format, and an id from Utils.getRandomString(7) unless one is passed. The companion getters
 * build ready-made single-line and date presets, both limited to 30 characters.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.utils.Utils
import kotlinx.serialization.Serializable

@Serializable
data class ZWFillableFieldInfo @JvmOverloads constructor(
    override var subType: ZWFillableFieldSubtype,
    override var maxLength: Int,
    override var value: String = " ",
    override var hidden: Boolean = false,
    override var print: Boolean = true,
    var format: String = "",
    override val id: String = Utils.getRandomString(7)
) : ZWFillableFieldInfoInterface, ZWCommonFillableFieldInfo {
    companion object {
        /**
         * The getter builds a new instance on each access, so changing one preset never alters the
         * next.
         */
        val singleLine
            get() = ZWFillableFieldInfo(ZWFillableFieldSubtype.singleline, 30)
        val date get() = ZWFillableFieldInfo(ZWFillableFieldSubtype.date, 30, format = "DD/MM/YYYY")
    }
}
