/*
 * Maps an Office "o:lock" element for xmlutil serialization, with a "v:ext" attribute defaulting
 * to "edit" and an optional unprefixed aspectratio flag.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Implements MSFallBackShapeElements, so a lock can be held wherever that type is accepted; a null
 * aspectRatio leaves that attribute out.
 */
@Serializable
@XmlSerialName(value = "lock", namespace = "urn:schemas-microsoft-com:office:office", prefix = "o")
data class MSFallBackShapeLock(
    @XmlSerialName(value = "ext", namespace = "urn:schemas-microsoft-com:vml", prefix = "v") var ext: String? = "edit",
    @XmlSerialName(value = "aspectratio", namespace = "", prefix = "") var aspectRatio: MSTrueFalse? = null
): MSFallBackShapeElements
