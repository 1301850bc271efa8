/*
 * String constants for view type names, compared against type strings such as format.type in
 * TcViewUtil.
 */
package com.zoho.writer.utils

object VIEW {
    const val LINE = "line"
    const val PARA = "para"
    const val TABLE = "table"
    const val ROW = "row"
    const val CELL = "cell"
    const val TOC = "toc"
    const val HR = "hr"
    const val COLUMN = "column"

    const val CONTENT = "content"
    const val PAGE = "page"
    const val SECTION = "section"
    const val DOCUMENT = "document"
}
