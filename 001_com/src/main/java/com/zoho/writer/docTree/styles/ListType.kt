/*
 * Pairs each list style with an integer code in value.
 */
package com.zoho.writer.docTree.styles

enum class ListType(val value: Int) {
    decimal(11),
    upperRoman(1),
    lowerRoman(2),
    upperAlpha(3),
    lowerAlpha(4),
    Ordinal(5),
    disc(6),
    circle(7),
    square(8),
    symbol(9),
    image(10),
    orderedList(0),
    /**
     * Shares code 6 with disc, so codes are not unique.
     */
    unorderedList(6),
    none(255),
    checkList(256),
    heading1(16),
    heading2(17),
    heading3(18),
    heading4(19)
}
