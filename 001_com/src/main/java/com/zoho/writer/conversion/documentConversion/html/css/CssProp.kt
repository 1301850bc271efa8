package com.zoho.writer.conversion.documentConversion.html.css

/**
 * A CSS property's definition.
 * @property name the property name.
 * @property inherited whether it inherits from the parent element when not specified.
 * @property initial the initial value, or null.
 * @property compute a mapping from a value to its computed value. Default identity.
 */
class CssProp(
    val name: String,
    val inherited: Boolean,
    val initial: CssValue?,
    val compute: (CssValue) -> CssValue = { it },
)
