/*
 * Holds one WordprocessingML table grid column, read from the namespaced w attribute as raw text
 * and left null when absent.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSGridCol(
        @XmlSerialName("w", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
        val msW: String? = null
)
