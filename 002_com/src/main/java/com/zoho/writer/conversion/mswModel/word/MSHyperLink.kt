/*
 * Models a WordprocessingML w:hyperlink element as a paragraph child, holding its r:id attribute,
 * optional w:anchor attribute and nested w:r runs.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName("hyperlink", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
data class MSHyperLink(
    @XmlSerialName(value = "id", namespace = "http://schemas.openxmlformats.org/officeDocument/2006/relationships", prefix = "r") val msRID: String?,
    @XmlSerialName(value = "r", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w") val msRun: List<MSRun>? = null,
    @XmlSerialName(value = "anchor", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w") val anchor:String? = null
):ParaChild{

}
