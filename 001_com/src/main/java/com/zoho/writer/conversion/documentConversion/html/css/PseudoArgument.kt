package com.zoho.writer.conversion.documentConversion.html.css

/** Argument of a functional pseudo-class. */
sealed interface PseudoArgument
