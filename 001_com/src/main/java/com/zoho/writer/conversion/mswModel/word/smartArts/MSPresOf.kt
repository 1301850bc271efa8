/*
 * Maps a DrawingML diagram presOf element to a data class through xmlutil serialization, reading
 * its extLst child and its attributes as nullable strings.
 */
package com.zoho.writer.conversion.mswModel.word.smartArts

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Each property defaults to null, so the element still deserializes when any attribute or the
 * extLst child is absent, and values stay unparsed text.
 */
@Serializable
@XmlSerialName("presOf", "http://schemas.openxmlformats.org/drawingml/2006/diagram", "dgm")
data class MSPresOf(
    @XmlSerialName("extLst", "http://schemas.openxmlformats.org/drawingml/2006/diagram", "dgm")
    val msExtLst : String? = null,

    @XmlSerialName("axis", "", "")
    val axis : String? = null,
    @XmlSerialName("ptType", "", "")
    val ptType : String? = null,
    @XmlSerialName("hideLastTrans", "", "")
    val hideLastTrans : String? = null,
    @XmlSerialName("st", "", "")
    val st : String? = null,
    @XmlSerialName("cnt", "", "")
    val cnt : String? = null,
    @XmlSerialName("step", "", "")
    val step : String? = null
)
