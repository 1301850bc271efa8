/*
 * Maps each structure role to a standard PDF tag name string, which is passed to native node
 * creation, plus a visibility flag that defaults to false.
 */
package org.jetbrains.skia.pdf

enum class PDFTagTypes(val tag: String, val visibility: Boolean = false) {
    DOCUMENT("Document"),
    TITLE("H", true),
    HEADING1("H1",true),
    HEADING2("H2",true),
    HEADING3("H3",true),
    HEADING4("H4",true),
    HEADING5("H5",true),
    HEADING6("H6",true),
    PARAGRAPH("P"),
    IMAGE("Figure", true),
    COLUMN("Div"),
    SECTION("Sect"),
    LISTCONTAINER("L"),
    LISTENTRYCONTAINER("LI"),
    LABEL("Lbl"),
    L_BODY("LBody"),
    TABLE("Table"),
    TABLE_ROW("TR"),
    TABLE_HEADING_CELL("TH"),
    TABLE_CELL("TD"),
    TABLE_HEAD_GROUP("THead"),
    TABLE_BODY("TBody"),
    TABLE_FOOT_GROUP("TFoot"),
    SPAN("Span",true),
    FORM("Form",true),
    LINK("Link",true),
    NOTE("Note",true),
    QUOTE("Quote",true),
    TOC("TOC"),
    TOCI("TOCI"),
    PART("Part");
    companion object {
        /**
         * Scans the entries in order and returns the first whose tag matches exactly
         * (case-sensitive), or null if none does; for example "H1" gives HEADING1 and "h1" gives
         * null.
         */
        fun findByTag(tag: String): PDFTagTypes? {
            return values().firstOrNull { it.tag == tag }
        }
    }
}
