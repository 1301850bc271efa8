package com.zoho.writer.conversion.mswModel.word.smartArts

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

// Specifies that text within a shape shall normally autofit by reducing text scale and line spacing when the text overflows. An optional font scale can be specified to indicate the size to which text can be scaled when it overflows.
@Serializable
data class MSNormalAutofit(
    @XmlSerialName("fontScale", "", "")
    val fontScale: String? = null, // Optional

    @XmlSerialName("lnSpcReduction", "", "")
    val lnSpcReduction: String? = null, // Optional
)
