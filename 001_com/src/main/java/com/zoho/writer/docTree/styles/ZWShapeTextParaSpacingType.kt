/*
 * Lists two spacing kinds, each carrying an uppercase string value.
 */
package com.zoho.writer.docTree.styles

enum class ZWShapeTextParaSpacingType(val value: kotlin.String)
{
    Percent(value = "PERCENT"),
    Absolute(value = "ABSOLUTE")
}
