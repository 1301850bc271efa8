package com.zoho.writer.docTree.styles

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

@Serializable
data class ZWHorizontalRuleStyle @JvmOverloads constructor(
    val wid: Double? = null,
    val border: ZWBorderValue = ZWBorderValue.defaultBorder,
    private var al: Int = 0): ZWHRStyle() {

    // Always serialized, even when it holds the default value
    @EncodeDefault
    val borders: ZWBorders

    init {
        // Only the top edge takes border, so the rule draws as one top line; borders is rebuilt
        // from border on each construction or copy.
        borders = ZWBorders().apply { borderTop = border }
    }

    /**
     * Method to set the alignment of the HR tag
     * @param zwAlignmentType : Alignment type
     */
    @JvmName("setAlignment")
    fun setAlignment(zwAlignmentType: ZWAlignmentType) {
        // Stored as the enum's Int value, which getAlignment returns unchanged.
        al = zwAlignmentType.value
    }

    /**
     * Method to get the alignment of the HR tag
     */
    @JvmName("getAlignment")
    fun getAlignment(): Int {
        return al
    }
}
