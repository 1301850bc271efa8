/*
 * Models one connection record of a SmartArt diagram's data model as a serializable data class,
 * tying a source id to a destination id with order positions.
 */
package com.zoho.writer.conversion.mswModel.word.smartArts

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Decoding needs modelId, srcId, destId, srcOrd and destOrd because they have no defaults, while
 * every other field falls back to null; the UInt orders cannot be negative.
 */
@Serializable
@XmlSerialName(value = "cxn", namespace = "http://schemas.openxmlformats.org/drawingml/2006/diagram", prefix = "dgm")
data class MSCxn(
    @XmlSerialName("extLst", "http://schemas.openxmlformats.org/drawingml/2006/diagram", "dgm")
    val msExtLst: String? = null,
    @XmlSerialName("modelId", "", "")
    val modelId: String,
    @XmlSerialName("type", "", "")
    val type: String? = null,
    @XmlSerialName("srcId", "", "")
    val srcId: String,
    @XmlSerialName("destId", "", "")
    val destId: String,
    @XmlSerialName("srcOrd", "", "")
    val srcOrd: UInt,
    @XmlSerialName("destOrd", "", "")
    val destOrd: UInt,
    @XmlSerialName("parTransId", "", "")
    val parTransId: String? = null,
    @XmlSerialName("sibTransId", "", "")
    val sibTransId: String? = null,
    @XmlSerialName("presId", "", "")
    val presId: String? = null
) {
    /**
     * Declared empty, so it adds no members of its own.
     */
    companion object
}
