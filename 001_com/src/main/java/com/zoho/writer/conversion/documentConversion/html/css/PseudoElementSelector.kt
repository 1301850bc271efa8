package com.zoho.writer.conversion.documentConversion.html.css

/** A pseudo-element ("::before"); it never matches an element itself. */
data class PseudoElementSelector(val name: String) : SimpleSelector
