package com.zoho.writer.conversion.documentConversion.html.css

/** The `An+B` form of `:nth-child(2n+1)` / `:nth-of-type(-n+3)`. */
data class NthArgument(val a: Int, val b: Int) : PseudoArgument
