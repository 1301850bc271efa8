package com.zoho.writer.conversion.documentConversion.html.css

/** How a compound selector relates to the one on its left. */
enum class Combinator { DESCENDANT, CHILD, NEXT_SIBLING, SUBSEQUENT_SIBLING }
