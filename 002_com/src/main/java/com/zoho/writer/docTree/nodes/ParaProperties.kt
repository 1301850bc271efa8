/*
 * Groups a paragraph's text style, list settings, spacing, alignment and pagination flags into one
 * immutable value.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWDefaultTextStyle
import com.zoho.writer.docTree.styles.ZWListStyleData

/**
 * Callers must pass the spacing and pagination flags; the list fields, alignment, level and the
 * 1.2 line height have defaults.
 */
class ParaProperties(
    val textFormat: ZWDefaultTextStyle?,
    val isList: Boolean = false,
    val isHeadingList: Boolean = false,
    val listData: ZWListStyleData? = null,
    val lineHeight: Float = 1.2F,
    val spaceBeforeParagraph: Float,
    val spaceAfterParagraph: Float,
    val align: Int = 0,
    val pageBreakBefore: Boolean,
    val keepNext: Boolean,
    val linesTogether: Boolean,
    val widowsOrphan: Boolean,
    val level: Int = 0,

    )
