/*
 * Binds the diagram-namespace dgm:catLst element for XML serialization.
 */
package com.zoho.writer.conversion.mswModel.word.smartArts

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Each dgm:cat entry becomes one MSCTCategory in msCat, which defaults to null.
 */
@XmlSerialName("catLst", namespace = "http://schemas.openxmlformats.org/drawingml/2006/diagram", prefix = "dgm")
@Serializable
data class MSCTCategories(@XmlSerialName("cat", namespace = "http://schemas.openxmlformats.org/drawingml/2006/diagram", prefix = "dgm") val msCat : List<MSCTCategory>? = null)
