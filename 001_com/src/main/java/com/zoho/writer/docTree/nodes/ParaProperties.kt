/*
 * Mutable holder for one paragraph's layout settings: text style, list data, line height, spacing,
 * alignment and pagination flags.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWComputedListStyleData
import com.zoho.writer.docTree.styles.ZWTextStyle

/**
 * Spacing and the four pagination flags have no defaults, so callers must pass them.
 */
class ParaProperties(
    var textFormat: ZWTextStyle?,
    var isList: Boolean = false,
    var isHeadingList: Boolean = false,
    var listData: ZWComputedListStyleData? = null,
    var lineHeight: Float = 1.2f,
    var spaceBeforeParagraph: Float,
    var spaceAfterParagraph: Float,
    var align: Int = 0,
    var pageBreakBefore: Boolean,
    var keepNext: Boolean,
    var linesTogether: Boolean,
    var widowsOrphan: Boolean,
    var level: Int = 0
)
