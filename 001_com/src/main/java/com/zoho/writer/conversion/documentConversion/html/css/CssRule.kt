package com.zoho.writer.conversion.documentConversion.html.css

/** A qualified rule: a selector over a declaration block, with its source [order]. */
data class CssRule(
    val selector: String,
    val declarations: List<Declaration>,
    val order: Int
)
