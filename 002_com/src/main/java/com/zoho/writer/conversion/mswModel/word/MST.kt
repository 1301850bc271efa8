/*
 * Maps a WordprocessingML w:t element for xmlutil, so a run can hold it as an MSRunChildNode.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName
import nl.adaptivity.xmlutil.serialization.XmlValue

@XmlSerialName(
    "t",
    namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main",
    prefix = "w"
)
@Serializable
data class MST(
    @XmlValue(true)
    var msText: String? = null,
    @XmlSerialName(
        "space",
        namespace = "http://www.w3.org/XML/1998/namespace",
        prefix = "xml"
    )
    val msSpace : String? = null
) : MSRunChildNode
