package com.zoho.writer.docTree.styles

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

@Serializable
data class ZWHorizontalRuleStyle @JvmOverloads constructor(
    val wid: Double? = null,
    val border: ZWBorderValue = ZWBorderValue.defaultBorder,
    private var al: Int = 0
) : ZWHRStyle()  {

    // The rule is drawn as the top border
    @EncodeDefault
    val borders = ZWBorders().also {
        // Built once per instance, so copy() with a new border rebuilds borders.
        it.borderTop = border
    }

    @JvmName("setAlignment")
    fun setAlignment(zwAlignmentType: ZWAlignmentType) {
        // Only the numeric value is stored, so getAlignment returns an Int.
        this.al = zwAlignmentType.value
    }

    @JvmName("getAlignment")
    fun getAlignment(): Int = al

    // Property and getter forms of the members above, as the callers name them.
    @get:JvmName("alignment_") val alignment get() = getAlignment()
}
