/*
 * Wraps the dgm:adjLst element, collecting its dgm:adj children in document order as MSAdj
 * entries.
 */
package com.zoho.writer.conversion.mswModel.word.smartArts

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * The null default lets an adjLst carrying no adj children decode instead of failing.
 */
@XmlSerialName(value = "adjLst", namespace = "http://schemas.openxmlformats.org/drawingml/2006/diagram", prefix = "dgm")
@Serializable
data class MSAdjLst (

    @XmlSerialName(value = "adj", namespace = "http://schemas.openxmlformats.org/drawingml/2006/diagram", prefix = "dgm")
    val msAdj : List<MSAdj>? = null

)
