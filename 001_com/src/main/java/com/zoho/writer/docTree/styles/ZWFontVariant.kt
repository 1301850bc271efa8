/*
 * Maps each font variant to the string value it carries.
 */
package com.zoho.writer.docTree.styles

enum class ZWFontVariant(val value: String) {
   SmallCaps("small-caps"),
   allCaps("all-caps")
}
