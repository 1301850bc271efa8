package com.zoho.writer.conversion.documentConversion.html.css

/** The universal selector `*`. */
data object UniversalSelector : SimpleSelector
