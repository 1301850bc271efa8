package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Reference to relationship IDs mapping to the different documents
 * to get the different parts of the SmartArt graphic.
 */
@XmlSerialName("relIds", "http://schemas.openxmlformats.org/drawingml/2006/diagram", "dgm")
@Serializable
data class MSDiagramRelIds(
    /**
     * Data Relationship ID
     */
    @XmlSerialName("dm", "http://schemas.openxmlformats.org/officeDocument/2006/relationships", "r")
    val dm: String,

    /**
     * Layout Relationship ID
     */
    @XmlSerialName("lo", "http://schemas.openxmlformats.org/officeDocument/2006/relationships", "r")
    val lo: String,

    /**
     * Quick Style Relationship ID
     */
    @XmlSerialName("qs", "http://schemas.openxmlformats.org/officeDocument/2006/relationships", "r")
    val qs: String,

    /**
     * Color Relationship ID
     */
    @XmlSerialName("cs", "http://schemas.openxmlformats.org/officeDocument/2006/relationships", "r")

    val cs: String

)
