/*
 * Maps an XML element with four optional children in the DrawingML main namespace (spPr, bodyPr,
 * lstStyle and style) to and from Kotlin through kotlinx serialization with xmlutil.
 */
package com.zoho.writer.conversion.mswModel.word.theme

import com.zoho.writer.conversion.mswModel.word.MSSpPR
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every field defaults to null, so any child missing from the XML stays null.
 */
@Serializable
data class MSSpDefInDef(
    @XmlSerialName("spPr","http://schemas.openxmlformats.org/drawingml/2006/main","a")
    var msSpPr: MSSpPR? = null,

    @XmlSerialName("bodyPr","http://schemas.openxmlformats.org/drawingml/2006/main","a")
    var msBodyPR: Empty? = null,

    @XmlSerialName("lstStyle", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    var msLstStyle: Empty? = null,

    @XmlSerialName("style", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    var msStyle: MSThemeStyle? = null
)
