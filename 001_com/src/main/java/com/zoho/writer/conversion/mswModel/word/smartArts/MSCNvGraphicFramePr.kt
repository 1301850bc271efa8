/*
 * Maps the DrawingML cNvGraphicFramePr element in the "a" namespace to a data class for
 * kotlinx.serialization through xmlutil, with optional graphicFrameLocks and extLst children.
 */
package com.zoho.writer.conversion.mswModel.word.smartArts

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Both children default to null, so an element lacking either one still decodes.
 */
@Serializable
@XmlSerialName("cNvGraphicFramePr", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
data class MSCNvGraphicFramePr (
    @XmlElement @XmlSerialName("graphicFrameLocks", "http://schemas.openxmlformats.org/drawingml/2006/main", "a") val msGraphicFrameLocks: MSGraphicFrameLocking? = null,
    @XmlElement @XmlSerialName("extLst", "http://schemas.openxmlformats.org/drawingml/2006/main", "a") val msExtLst: MSExtLst? = null
)
