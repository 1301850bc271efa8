/*
 * Models a DrawingML text hyperlink for kotlinx.serialization with the xmlutil XML format, binding
 * each property to a qualified XML name through XmlSerialName: id is in the relationships
 * namespace, snd and extLst are in the drawingml namespace, and the rest have an empty namespace.
 */
package com.zoho.writer.conversion.mswModel.word.smartArts

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every property is nullable and defaults to null, so a name missing from the input decodes to
 * null and the three Boolean flags stay unset rather than false.
 */
@Serializable
data class MSTextHyperlink(
    @XmlSerialName("snd", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    val snd: String? = null,
    @XmlSerialName("extLst", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    val msExtLst: MSExtLst? = null,
    @XmlSerialName("id", namespace = "http://schemas.openxmlformats.org/officeDocument/2006/relationships", prefix = "r")
    val id: String? = null,
    @XmlSerialName("invalidUrl", namespace = "", prefix = "")
    val invalidUrl: String? = null,
    @XmlSerialName("action", namespace = "", prefix = "")
    val action: String? = null,
    @XmlSerialName("tgtFrame", namespace = "", prefix = "")
    val tgtFrame: String? = null,
    @XmlSerialName("tooltip", namespace = "", prefix = "")
    val tooltip: String? = null,
    @XmlSerialName("history", namespace = "", prefix = "")
    val history: Boolean? = null,
    @XmlSerialName("highlightClick", namespace = "", prefix = "")
    val highlightClick: Boolean? = null,
    @XmlSerialName("endSnd", namespace = "", prefix = "")
    val endSnd: Boolean? = null,
)
