/*
 * Models a text tab stop with optional pos and algn attributes, each defaulting to null when
 * missing from the XML.
 */
package com.zoho.writer.conversion.mswModel.word.smartArts

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSTextTabStop(
    @XmlSerialName("pos", "", "") val pos: Long? = null,
    @XmlSerialName("algn", "", "") val algn: String? = null,
)
