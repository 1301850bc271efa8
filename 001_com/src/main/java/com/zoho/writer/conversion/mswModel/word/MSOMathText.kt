/*
 * Maps the math-namespace t element to a run child node, keeping the element's text content in
 * msText and an optional xml:space attribute in msSpace.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName
import nl.adaptivity.xmlutil.serialization.XmlValue

@Serializable
@XmlSerialName(
    "t",
    namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math",
    prefix = "m"
)
data class MSOMathText(
    @XmlValue(true)
    var msText: String? = null,
    @XmlSerialName(
        "space",
        namespace = "http://www.w3.org/XML/1998/namespace",
        prefix = "xml"
    )
    val msSpace: String? = null
) : MSRunChildNode
