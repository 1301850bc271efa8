/*
 * Holds a list paragraph's style, and when a listener is set, reports each assignment to ls_data
 * or ps_type as a ZWParaOpStyle holding just that changed value. The companion builds a default
 * list style whose left margin widens with the list level.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.ops.ZWParaOpStyle
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

@Serializable
class ZWListParaStyle() : ZWParaStyle() {

    var ls_data: ZWListStyleData = ZWListStyleData(0, 0)
        set(value) {
            field = value
            listener?.apply {
                val styles = ZWParaOpStyle()
                styles.ls_data = value
                onStyleChange(styles)
            }
        }

    @EncodeDefault
    var ps_type: String? = "list"
        set(value) {
            field = value
            listener?.apply {
                val styles = ZWParaOpStyle()
                styles.ps_type = value
                onStyleChange(styles)
            }
        }

    @JvmOverloads
    constructor(ls_data: ZWListStyleData, ps_type: String? = "list") : this() {
        this.ls_data = ls_data
        this.ps_type = ps_type
    }

    fun setListLevel(listLevel: ListLevel) {
        // This changes ls_data in place, so the ls_data setter does not run and no change is
        // reported to the listener.
        ls_data.listLevel = listLevel.value
    }

    companion object {
        fun getDefaultListParaStyle(id: Int, listLevel: ListLevel): ZWListParaStyle {
            val paraStyle = ZWListParaStyle(ZWListStyleData(id, listLevel.value))
            paraStyle.ti = "${-0.25f}in"
            // Grows by half an inch per level: a level value of 0 gives "0.5in", and 2 gives
            // "1.5in".
            paraStyle.ml = "${0.5 * (listLevel.value + 1)}in"
            paraStyle.hd = 105
            return paraStyle
        }
    }


    // Property and getter forms of the members above, as the callers name them.
    @JvmName("getLs_data_") fun getLs_data() = ls_data
}
