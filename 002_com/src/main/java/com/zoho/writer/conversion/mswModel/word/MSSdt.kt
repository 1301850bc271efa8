/*
 * Maps a WordprocessingML sdt element and its optional sdtContent child for XML serialization.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * The four interfaces let a tag appear inside rows, bodies, runs or tables.
 */
@Serializable
@XmlSerialName("sdt", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
data class MSSdt (
    @XmlSerialName("sdtContent", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val msSdtContent : MSSdtContent? = null
): MSRowChild, MSBodyChildNode, MSRunChildNode, MSTableChild
