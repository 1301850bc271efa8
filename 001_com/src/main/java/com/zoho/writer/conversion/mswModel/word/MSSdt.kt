/*
 * Maps a WordprocessingML w:sdt element to a serializable Kotlin class whose three optional
 * children default to null when the XML omits them.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * The five interfaces let one sdt instance be stored wherever a row, body, run, table or
 * tracked-change child type is expected, so the same class serves each nesting level.
 */
@Serializable
@XmlSerialName(value = "sdt", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
data class MSSdt(
    @XmlSerialName(value = "sdtContent", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    var msSdtContent: MSSdtContent? = null,
    @XmlSerialName(value = "sdtPr", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    var msSdtProperty: MSSdtProperty? = null,
    @XmlSerialName(value = "sdtEndPr", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    val msSdtEndProperty: MSSdtEndProperty? = null
) : MSRowChild, MSBodyChildNode, MSRunChildNode, MSTableChild, MSTrackChangeChildNodes
