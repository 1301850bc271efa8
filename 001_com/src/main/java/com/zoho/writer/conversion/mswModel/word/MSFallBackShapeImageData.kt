/*
 * Maps a VML imagedata element, in the v namespace, to and from XML through kotlinx.serialization
 * with xmlutil, reading its relationship id and its office-namespace title.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * When the element omits them, chromakey, embosscolor and recolortarget deserialize as "none",
 * while the relationship id and title stay null.
 */
@Serializable
@XmlSerialName("imagedata", "urn:schemas-microsoft-com:vml", "v")
data class MSFallBackShapeImageData (
    @XmlSerialName("id", "http://schemas.openxmlformats.org/officeDocument/2006/relationships", "r")
    var relid: String? = null,
    val msImageAttributes: MSImageAttributes? = null,
    @XmlSerialName("chromakey", "urn:schemas-microsoft-com:vml", "v")
    var chromakey: String? = "none",
    @XmlSerialName("embosscolor", "urn:schemas-microsoft-com:vml", "v")
    var embossColor: String? = "none",
    @XmlSerialName("recolortarget", "urn:schemas-microsoft-com:vml", "v")
    var recolorTarget: String? = "none",
    @XmlSerialName("title", "urn:schemas-microsoft-com:office:office", "o")
    var title: String? = null,) : MSImageAttributes(), MSFallBackShapeElements
