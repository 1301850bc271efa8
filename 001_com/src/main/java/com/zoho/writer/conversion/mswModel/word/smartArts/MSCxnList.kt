/*
 * Maps a DrawingML diagram connection list element (dgm:cxnLst) to a data class holding its
 * dgm:cxn children through xmlutil serialization.
 */
package com.zoho.writer.conversion.mswModel.word.smartArts

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * msCxn defaults to null, so callers must null-check it before iterating the connections.
 */
@Serializable
@XmlSerialName("cxnLst", namespace = "http://schemas.openxmlformats.org/drawingml/2006/diagram", prefix = "dgm")
data class MSCxnList(@XmlSerialName("cxn", namespace = "http://schemas.openxmlformats.org/drawingml/2006/diagram", prefix = "dgm") val msCxn: List<MSCxn>? = null)
