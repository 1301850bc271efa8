package com.zoho.writer.conversion.documentConversion.html.css

/** Matches the element with this id ("#name"). */
data class IdSelector(val name: String) : SimpleSelector
