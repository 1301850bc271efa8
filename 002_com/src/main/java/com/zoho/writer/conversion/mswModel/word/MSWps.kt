package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Represents the element 'wsp'.
 * */
@Serializable
@XmlSerialName(value = "wsp", namespace = "http://schemas.microsoft.com/office/word/2010/wordprocessingShape", prefix = "wps")
data class MSWps(@XmlSerialName(value = "cNvSpPr", namespace = "http://schemas.microsoft.com/office/word/2010/wordprocessingShape", prefix = "wps")val  cNvSpPr: MSNVShapeProperty? = null,
                 @XmlSerialName(value = "spPr", namespace = "http://schemas.microsoft.com/office/word/2010/wordprocessingShape", prefix = "wps")val shapeProps: MSSpPR? = null,
                 @XmlSerialName(value = "txbx", namespace = "http://schemas.microsoft.com/office/word/2010/wordprocessingShape", prefix = "wps")val textBox: MSTextBox? = null) {
}
