package com.zoho.writer.conversion.documentConversion.html.css

/** An RGB color with an alpha component. */
data class CssColor(val r: Int, val g: Int, val b: Int, val alpha: Double) : CssValue
