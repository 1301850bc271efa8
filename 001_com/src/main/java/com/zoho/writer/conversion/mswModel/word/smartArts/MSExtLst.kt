/*
 * Maps a DrawingML a:extLst element through xmlutil serialization to a list of the a:ext children
 * it holds, each read as an MSExtension.
 */
package com.zoho.writer.conversion.mswModel.word.smartArts

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * The list's children use the same a:ext name and namespace that MSExtension declares for itself.
 */
@Serializable
@XmlSerialName("extLst", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
data class MSExtLst(
    @XmlElement(value = true)
    @XmlSerialName("ext", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val extensions: List<MSExtension>? = null
)
