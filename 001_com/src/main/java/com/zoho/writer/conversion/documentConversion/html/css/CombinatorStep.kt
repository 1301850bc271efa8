package com.zoho.writer.conversion.documentConversion.html.css

/** One step of the combinator chain: a combinator plus the compound it leads to. */
data class CombinatorStep(val combinator: Combinator, val compound: CompoundSelector)
