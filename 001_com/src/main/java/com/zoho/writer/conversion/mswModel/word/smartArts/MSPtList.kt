/*
 * Binds the diagram-namespace ptLst element for xmlutil serialization, with each nested pt element
 * becoming one MSPt in msPt, which defaults to null.
 */
package com.zoho.writer.conversion.mswModel.word.smartArts

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName("ptLst", "http://schemas.openxmlformats.org/drawingml/2006/diagram", "dgm")
data class MSPtList(@XmlSerialName(
    "pt",
    "http://schemas.openxmlformats.org/drawingml/2006/diagram",
    "dgm"
) val msPt: List<MSPt>? = null)
