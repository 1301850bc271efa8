/*
 * Maps a VML imagedata element, prefix v, to and from XML through kotlinx.serialization with
 * xmlutil, and counts as one of the MSFallBackShapeElements.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * The image reference is written as the r:id relationship attribute, and the three colour
 * attributes default to the string "none" when left unset.
 */
@Serializable
@XmlSerialName("imagedata", "urn:schemas-microsoft-com:vml", "v")
data class MSFallBackShapeImageData(
    @XmlSerialName("id", "http://schemas.openxmlformats.org/officeDocument/2006/relationships", "r") var relid: String? = null,
    val msImageAttributes: MSImageAttributes? = null,
    @XmlSerialName("chromakey", "urn:schemas-microsoft-com:vml", "v") var chromakey: String? = "none",
    @XmlSerialName("embosscolor", "urn:schemas-microsoft-com:vml", "v") var embossColor: String? = "none",
    @XmlSerialName("recolortarget", "urn:schemas-microsoft-com:vml", "v") var recolorTarget: String? = "none"
) : MSFallBackShapeElements
