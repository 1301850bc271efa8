package com.zoho.writer.conversion.documentConversion.html.css

/** The simple selectors that together match one element, e.g. `div.note.alert`. */
data class CompoundSelector(val simpleSelectors: List<SimpleSelector>)
