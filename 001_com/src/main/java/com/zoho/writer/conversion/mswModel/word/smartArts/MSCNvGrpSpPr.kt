/*
 * Maps the DrawingML cNvGrpSpPr element in the "a" namespace to a data class for
 * kotlinx.serialization through xmlutil, with optional grpSpLocks and extLst children.
 */
package com.zoho.writer.conversion.mswModel.word.smartArts

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * A null default on each child lets input without it decode.
 */
@Serializable
@XmlSerialName("cNvGrpSpPr", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
data class MSCNvGrpSpPr(
    @XmlElement @XmlSerialName("grpSpLocks", "http://schemas.openxmlformats.org/drawingml/2006/main", "a") val msGrpSpLocks: MSGroupLocking? = null,
    @XmlElement @XmlSerialName("extLst", "http://schemas.openxmlformats.org/drawingml/2006/main", "a") val msExtLst: MSExtLst? = null
)
