/*
 * Maps a DrawingML gradient fill to and from XML with kotlinx serialization, with the stop list,
 * the lin and path children and rotWithShape as properties.
 */
package com.zoho.writer.conversion.mswModel.word.theme

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every property is nullable and has a default, so a gradFill missing any child still decodes;
 * rotWithShape alone starts as "true" rather than null.
 */
@Serializable
data class MSGradFill(
    @XmlSerialName(value = "rotWithShape", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "A")
    var msRotWithShape: String? = "true",
    @XmlSerialName(value = "gsLst", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    var msGsLst: MSGsLst? = null,
    @XmlSerialName(value = "lin", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    var msLin: MSLin? = null,
    @XmlSerialName(value = "path", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    var msPath: MSPath? = null
)
