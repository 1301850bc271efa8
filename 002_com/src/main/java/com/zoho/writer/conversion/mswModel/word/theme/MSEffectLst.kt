/*
 * Holds an optional outerShdw child in the DrawingML namespace, decoded into MSOuterShdw by
 * xmlutil, null when absent.
 */
package com.zoho.writer.conversion.mswModel.word.theme

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSEffectLst(
    @XmlSerialName(value = "outerShdw", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    var msOuterShdw: MSOuterShdw? = null
)
