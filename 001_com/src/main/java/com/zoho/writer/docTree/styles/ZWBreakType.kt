package com.zoho.writer.docTree.styles

/**
 * The kinds of break ZWSection.createBreak makes: a column break or a page break.
 */
enum class ZWBreakType {
    column,
    page,
}
