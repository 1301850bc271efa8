/*
 * Lists slide-jump targets, each paired with an upper-case string in value.
 */
package com.zoho.writer.docTree.styles

enum class ZWShapeNVDDynamicSlideType (val value: String) {
    Next("NEXT"),
    Previous("PREVIOUS"),
    First("FIRST"),
    Last("LAST"),
    /**
     * The string runs both words together without a separator.
     */
    LastViewed("LASTVIEWED")
}
