/*
 * Maps an optional pic:blipFill element from the DrawingML picture namespace into msBlipFill,
 * which stays null when the element is absent.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSPicChoice(
    @XmlSerialName("blipFill", "http://schemas.openxmlformats.org/drawingml/2006/picture", "pic")
    val msBlipFill: MSBlipFill? = null,
)
