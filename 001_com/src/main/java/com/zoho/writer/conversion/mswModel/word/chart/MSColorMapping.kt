/*
 * Models a DrawingML color-mapping element for kotlinx.serialization with the xmlutil XML format.
 * The twelve string properties become unqualified attributes, and the optional extLst becomes a
 * child element in the DrawingML main namespace under prefix "a".
 */
package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * A no-argument instance maps bg1 to lt1, tx1 to dk1, bg2 to lt2 and tx2 to dk2. Every accent and
 * hyperlink slot maps to the theme color of the same name, so only the four background and text
 * slots change names by default.
 */
@Serializable
data class MSColorMapping(
    @XmlSerialName("extLst", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val extLst: MSColorMappingExtLst?=null,
    @XmlElement(false)
    @XmlSerialName("bg1", "", "")
    val bg1: String = "lt1",
    @XmlElement(false)
    @XmlSerialName("tx1", "", "")
    val tx1: String = "dk1",
    @XmlElement(false)
    @XmlSerialName("bg2", "", "")
    val bg2: String = "lt2",
    @XmlElement(false)
    @XmlSerialName("tx2", "", "")
    val tx2: String = "dk2",
    @XmlElement(false)
    @XmlSerialName("accent1", "", "")
    val accent1: String = "accent1",
    @XmlElement(false)
    @XmlSerialName("accent2", "", "")
    val accent2: String = "accent2",
    @XmlElement(false)
    @XmlSerialName("accent3", "", "")
    val accent3: String = "accent3",
    @XmlElement(false)
    @XmlSerialName("accent4", "", "")
    val accent4: String = "accent4",
    @XmlElement(false)
    @XmlSerialName("accent5", "", "")
    val accent5: String = "accent5",
    @XmlElement(false)
    @XmlSerialName("accent6", "", "")
    val accent6: String = "accent6",
    @XmlElement(false)
    @XmlSerialName("hlink", "", "")
    val hlink: String = "hlink",
    @XmlElement(false)
    @XmlSerialName("folHlink", "", "")
    val folHlink: String = "folHlink"
)
