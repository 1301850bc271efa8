/*
 * Maps the Word 2010 shape element "wsp" onto a serializable data class. It holds the non-visual
 * shape properties, the shape properties and the text box as optional children, all in the
 * wordprocessingShape namespace.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Each field defaults to null, so a child missing from the XML is left null; implementing
 * GroupChildren lets a shape be used wherever that type is expected.
 */
@Serializable
@XmlSerialName(value = "wsp", namespace = "http://schemas.microsoft.com/office/word/2010/wordprocessingShape", prefix = "wps")
data class MSWps(
        @XmlSerialName(value = "cNvSpPr", namespace = "http://schemas.microsoft.com/office/word/2010/wordprocessingShape", prefix = "wps")
        var cNvSpPr: MSNVShapeProperty? = null,
        @XmlSerialName(value = "spPr", namespace = "http://schemas.microsoft.com/office/word/2010/wordprocessingShape", prefix = "wps")
        var shapeProps: MSSpPR? = null,
        @XmlSerialName(value = "txbx", namespace = "http://schemas.microsoft.com/office/word/2010/wordprocessingShape", prefix = "wps")
        var textBox: MSTextBox? = null
): GroupChildren
