package com.zoho.writer.conversion.documentConversion.html.css

/**
 * A CSS value — the right-hand side of a declaration.
 */
sealed interface CssValue
