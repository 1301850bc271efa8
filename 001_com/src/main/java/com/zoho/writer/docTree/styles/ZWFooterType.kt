/*
 * Gives each footer variant the integer code that ZWFooterSectionStyle stores in its hftype field.
 */
package com.zoho.writer.docTree.styles

enum class ZWFooterType(val value: Int) {
    Default(3),
    even(2),
    first(5),
}
