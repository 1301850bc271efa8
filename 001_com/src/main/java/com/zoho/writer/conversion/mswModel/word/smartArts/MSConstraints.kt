/*
 * Maps a diagram dgm:constrLst element to the list of its dgm:constr children.
 */
package com.zoho.writer.conversion.mswModel.word.smartArts

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * The list defaults to null, so a constrLst that has no constr children can still be decoded.
 */
@Serializable
@XmlSerialName("constrLst", namespace = "http://schemas.openxmlformats.org/drawingml/2006/diagram", prefix = "dgm")
data class MSConstraints(
    @XmlSerialName("constr", namespace = "http://schemas.openxmlformats.org/drawingml/2006/diagram", prefix = "dgm")
    val msConstr :List<MSConstraint> ?= null
)
