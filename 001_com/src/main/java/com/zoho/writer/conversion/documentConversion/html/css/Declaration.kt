package com.zoho.writer.conversion.documentConversion.html.css

/** One "name: value" of a rule or a style attribute; the value is raw text, "!important" included. */
data class Declaration(val name: String, val value: String)
