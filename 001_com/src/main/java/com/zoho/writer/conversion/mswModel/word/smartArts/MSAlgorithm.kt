/*
 * Maps a SmartArt layout's algorithm element in the diagram namespace for XML serialization,
 * holding its parameter children, extension list, algorithm type and optional revision.
 */
package com.zoho.writer.conversion.mswModel.word.smartArts

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Only type has no default, so deserializing fails when it is absent, while each other missing
 * value becomes null.
 */
@Serializable
@XmlSerialName("alg", "http://schemas.openxmlformats.org/drawingml/2006/diagram", "dgm")
data class MSAlgorithm(
    @XmlSerialName("param", "http://schemas.openxmlformats.org/drawingml/2006/diagram", "dgm")
    val msParam: List<MSParameter>? = null,
    @XmlSerialName("extLst", "http://schemas.openxmlformats.org/drawingml/2006/diagram", "dgm")
    val msExtLst: String? = null,
    @XmlSerialName("type", "", "")
    val type: String,
    @XmlSerialName("rev", "", "")
    val rev: Int? = null)
