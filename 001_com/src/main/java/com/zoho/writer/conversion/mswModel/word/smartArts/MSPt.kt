/*
 * Maps a single diagram point element of a SmartArt data model to a Kotlin value through
 * kotlinx.serialization with xmlutil. Property set, shape properties, text body and extension list
 * are read as namespaced child elements, while modelId, type and cxnId are read as unqualified
 * attributes.
 */
package com.zoho.writer.conversion.mswModel.word.smartArts

import com.zoho.writer.conversion.mswModel.word.MSSpPR
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * modelId is the only property without a default, so decoding a pt element that lacks it fails.
 * extLst is held as a plain String rather than a structured type.
 */
@Serializable
@XmlSerialName("pt", "http://schemas.openxmlformats.org/drawingml/2006/diagram", "dgm")
data class MSPt(
    @XmlSerialName("prSet", "http://schemas.openxmlformats.org/drawingml/2006/diagram", "dgm")
    val msPrSet:MSPrSet? = null,
    @XmlSerialName("spPr", "http://schemas.openxmlformats.org/drawingml/2006/diagram", "dgm")
    val msSpPr:MSSpPR? = null,
    @XmlSerialName("t", "http://schemas.openxmlformats.org/drawingml/2006/diagram", "dgm")
    val msT:MSTextBody? = null,
    @XmlSerialName("extLst", "http://schemas.openxmlformats.org/drawingml/2006/diagram", "dgm")
    val msExtLst: String? = null,
    @XmlSerialName("modelId", "", "")
    val modelId: String,
    @XmlSerialName("type", "", "")
    val type: String? = null,
    @XmlSerialName("cxnId", "", "")
    val cxnId: String? = null
)
