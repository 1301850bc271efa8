package com.zoho.writer.conversion.documentConversion.html.css

/** The parsed selector list of a `:not()` / `:is()` / `:where()` argument. */
data class SelectorListArgument(val selectors: List<Selector>) : PseudoArgument
