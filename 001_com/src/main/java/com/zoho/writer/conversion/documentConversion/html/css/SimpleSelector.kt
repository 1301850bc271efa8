package com.zoho.writer.conversion.documentConversion.html.css

/**
 * One component of a compound selector — a single piece of the selector, before the combinators that string several together.
 */
sealed interface SimpleSelector
