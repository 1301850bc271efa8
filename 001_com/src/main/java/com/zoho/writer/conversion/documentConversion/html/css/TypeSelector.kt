package com.zoho.writer.conversion.documentConversion.html.css

/** Matches elements by tag name. */
data class TypeSelector(val name: String) : SimpleSelector
