/*
 * Holds the string tags for document node types, from body and paragraphs to fields, notes,
 * tables, charts, shapes and the paired start and end markers.
 */
package com.zoho.writer.constants

object NODE_TYPE {
    const val BODY = "body"
    /**
     * PARA and PARAGRAPH are two constants with different strings, so code that checks one will
     * not match the other.
     */
    const val PARA = "para"
    const val PARAGRAPH = "paragraph"
    const val TAB = "tab"
    const val TEXT = "text"
    const val IMAGE = "image"
    const val IFRAME = "iframe"
    const val HR = "hr"
    const val BR = "br"
    const val MAILMERGEFIELD = "mergeField"
    const val FILLABLEFIELD = "fillablefield"
    const val SIGNERFIELD = "signerfield"
    const val FOOTNOTE = "footnote"
    const val ENDNOTE = "endnote"
    const val PLACEHOLDER = "placeholder"
    const val AUTOFIELD = "autofield"
    /**
     * This value is spelled differently from the constant's name, so compare against the constant
     * rather than typed text.
     */
    const val CONDITIONAL_ELSE_SEPARATOR = "conditional_else_seperator"
    /**
     * Several node kinds come as paired markers: RANGESTART and RANGEEND, the conditional if start
     * and end, TOC and TOCEND, TABLE and TABLEEND, TOF and TOFEND, FIELDSTART and FIELDEND.
     */
    const val RANGEEND = "rangeend"
    const val RANGESTART = "rangestart"
    const val BOOKMARK = "bookmark"
    const val CONDITIONAL_IF_START = "conditional_if_start"
    const val CONDITIONAL_IF_END = "conditional_if_end"
    const val LINK = "link"
    const val TOC = "toc"
    const val TOCEND = "tocend"
    const val TEXTBOX = "textbox"
    const val WIDGET = "widget"
    /**
     * QRCODE and BARCODE are mixed case, unlike the other entries, so a comparison that lowercases
     * the input will miss them.
     */
    const val QRCODE = "QRCode"
    const val BARCODE = "BarCode"
    const val CHART = "chart"
    const val TABLE = "table"
    const val ROW = "row"
    const val CELL = "cell"
    const val SECTION = "section"
    const val TAG = "tag"
    const val TOF = "tof"
    const val SHAPE = "shape"
    const val FIELDSTART = "fieldstart"
    const val FIELDEND = "fieldend"
    const val TABLEEND = "tableend"
    const val TOFEND = "tofend"
    const val COMMENT = "comment"
}
