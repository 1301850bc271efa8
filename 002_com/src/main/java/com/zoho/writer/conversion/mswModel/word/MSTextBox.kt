/*
 * Maps one txbxContent child in the WordprocessingML namespace onto MSTextBoxContent.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Content has no default, so decoding fails when the child is absent.
 */
@Serializable
data class MSTextBox(
    @XmlSerialName("txbxContent", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val content: MSTextBoxContent
)
