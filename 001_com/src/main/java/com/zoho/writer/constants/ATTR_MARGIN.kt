package com.zoho.writer.constants

/***
 * marginRight - for ltr direction it represents the right margin of list parent p element
 * marginLeft - for rtl direction it represents the left margin of list parent p element
 * marginTop- top margin of list style p element.
 * marginBottom -bottom margin of list style p element
 */
object ATTR_MARGIN {
    /**
     * The values are the key strings themselves, so editing one renames the key everywhere this
     * constant is used.
     */
    const val MARGIN_RIGHT: String = "marginRight"
    const val MARGIN_LEFT: String = "marginLeft"
    const val MARGIN_TOP: String = "marginTop"
    const val MARGIN_BOTTOM: String = "marginBottom"
}
