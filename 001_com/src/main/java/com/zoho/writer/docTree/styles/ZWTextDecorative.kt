/*
 * Holds each text decoration choice with the CSS-style value it stands for.
 */
package com.zoho.writer.docTree.styles

enum class ZWTextDecorative(val value:String) {

    none("none"),

    underline("underline"),

    strikethrough("line-through"),

    underlineAndStrikethrough("underline line-through")

}
