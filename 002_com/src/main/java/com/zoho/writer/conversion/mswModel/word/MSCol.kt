/*
 * Holds one column's width and optional spacing as string attributes bound to the WordprocessingML
 * main namespace.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Width defaults to "0" when absent, while space stays null.
 */
@Serializable
data class MSCol(
    @XmlSerialName("w", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w") val width: String = "0",
    @XmlSerialName(
        "space",
        "http://schemas.openxmlformats.org/wordprocessingml/2006/main",
        "w"
    ) val space: String? = null
)
