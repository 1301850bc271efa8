package com.zoho.writer.constants

/***
 * paddingRight - for ltr direction it represents the right padding of cell p element
 * PaddingLeft - for rtl direction it represents the left padding of cell p element
 * paddingTop- top padding of cell p element.
 * paddingBottom -bottom padding of cell p element
 */
object ATTR_PADDING {
    /**
     * These long camelCase keys never match ATTR_PARAGRAPH's short "pl" and "pr" keys.
     */
    const val PADDING_RIGHT: String = "paddingRight"
    const val PADDING_LEFT: String = "paddingLeft"
    const val PADDING_TOP: String = "paddingTop"
    const val PADDING_BOTTOM: String = "paddingBottom"
}
