/*
 * Maps a VML background element for xmlutil serialization, holding its id, filled flag and fill
 * colour as attributes and an optional nested fill element, and serves as one kind of fallback
 * picture child node.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Absent attributes decode to filled True and fill colour white; the fill property is written as a
 * child element.
 */
@Serializable
@XmlSerialName("background", "urn:schemas-microsoft-com:vml", "v")
data class MSFallBackShapeBackground(
    @XmlSerialName("id", "urn:schemas-microsoft-com:vml", "v") var id: String? = "",
    @XmlSerialName("filled", "urn:schemas-microsoft-com:vml", "v") var filled: MSTrueFalse? = MSTrueFalse.True,
    @XmlSerialName("fillcolor", "urn:schemas-microsoft-com:vml", "v") var fillcolor: String? = "white",
    @XmlElement(true) @XmlSerialName("fill", "urn:schemas-microsoft-com:vml", "v") var fillElement: MSFallBackShapeFillProps? = null
) : MSFallBackPictChildNodes
