/*
 * Maps a VML textbox element, holding its WordprocessingML text-box content plus id, style and
 * inset attributes, to a serializable Kotlin object that counts as one kind of fallback shape
 * element.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Unlike the other attributes, inset is named with an empty namespace and prefix, and it starts as
 * four comma-separated inch lengths rather than null.
 */
@Serializable
@XmlSerialName("textbox", "urn:schemas-microsoft-com:vml", "v")
data class MSFallBackShapeTextBox(
    @XmlSerialName("txbxContent", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var shapeContent: MSShapeContent? = null,
    @XmlSerialName("id", "urn:schemas-microsoft-com:vml", "v")
    var id : String? = null,
    @XmlSerialName("style", "urn:schemas-microsoft-com:vml", "v")
    var contentStyle : String? = null,
    @XmlSerialName("inset", "", "")
    var inset : String? = "0.1in, 0.05in, 0.1in, 0.05in"
)  : MSFallBackShapeElements
