/*
 * Maps a DrawingML a:ahPolar element to an MSAdjustHandle through xmlutil serialization, holding
 * an optional a:pos child and the radius and angle limits as unparsed strings.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Each String property is an unqualified attribute, so it stays null when missing from the XML.
 */
@Serializable
@XmlSerialName("ahPolar", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
data class MSPolarAdjustHandle(
    @XmlSerialName("pos", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msPos: MSAdjPoint2D? = null,
    @XmlSerialName("gdRefR", "", "")
    var gdRefR: String? = null,
    @XmlSerialName("minR", "", "")
    var minR: String? = null,
    @XmlSerialName("maxR", "", "")
    var maxR: String? = null,
    @XmlSerialName("gdRefAng", "", "")
    var gdRefAng: String? = null,
    @XmlSerialName("minAng", "", "")
    var minAng: String? = null,
    @XmlSerialName("maxAng", "", "")
    var maxAng: String? = null
) : MSAdjustHandle
