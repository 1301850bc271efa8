package com.zoho.writer.conversion.documentConversion.html.css

/** Matches elements carrying this class (".name"). */
data class ClassSelector(val name: String) : SimpleSelector
