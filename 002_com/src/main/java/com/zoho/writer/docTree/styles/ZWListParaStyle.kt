/*
 * Serializable paragraph style for list items, holding list data and a factory that derives
 * indents from the list level.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

@Serializable
data class ZWListParaStyle @JvmOverloads constructor(
    var ls_data: ZWListStyleData,
    @EncodeDefault
    var ps_type: String? = "list"
) : ZWParaStyle(), ZWStyle {
    fun setListLevel(listLevel: ListLevel) {
        ls_data?.setListLevel(listLevel.value)
    }
    companion object {
        fun getDefaultListParaStyle(id:Int,listLevel: ListLevel) : ZWListParaStyle {
            val zwListData = ZWListStyleData(id,listLevel.value)
            return ZWListParaStyle(ls_data = zwListData).apply {
                // Margin grows 0.5in per level: value 0 gives "0.5in" and value 1 gives "1.0in",
                // since the Double product prints with a decimal.
                val multiplier = listLevel.value + 1
                ti = "-0.25in"
                ml = "${multiplier * 0.5}in"
            }
        }
    }
}
