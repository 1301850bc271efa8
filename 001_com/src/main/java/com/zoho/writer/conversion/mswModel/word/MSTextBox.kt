/*
 * Models a Word text box whose XML form wraps exactly one w:txbxContent element in the
 * WordprocessingML main namespace.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSTextBox(
    @XmlSerialName("txbxContent", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val content: MSTextBoxContent
)
