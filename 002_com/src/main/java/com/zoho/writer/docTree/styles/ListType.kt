/*
 * Maps each list style to an integer code; the codes are not unique.
 */
package com.zoho.writer.docTree.styles

enum class ListType(val value: Int) {
    decimal(0),
    upperRoman(1),
    lowerRoman(2),
    upperAlpha(3),
    lowerAlpha(4),
    Ordinal(5),
    disc(6),
    circle(7),
    box(8),
    symbol(9),
    image(10),
    /**
     * orderedList shares 0 with decimal, and unorderedList shares 6 with disc, so one code can
     * match two entries.
     */
    orderedList(0),
    unorderedList(6),
    none(255),
    checkList(256),
    customHeading(-1);
}
