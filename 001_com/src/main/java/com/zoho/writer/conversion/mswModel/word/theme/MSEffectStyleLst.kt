/*
 * Holds a list of effectStyle elements, each read as an MSEffectStyle from the DrawingML main
 * namespace.
 */
package com.zoho.writer.conversion.mswModel.word.theme

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSEffectStyleLst(
    @XmlSerialName("effectStyle","http://schemas.openxmlformats.org/drawingml/2006/main","a")
    var msEffectStyle: List<MSEffectStyle>?=null
)
