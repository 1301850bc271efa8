/*
 * Maps the PresentationML p:nvPr element to a data class whose one child is an optional p:extLst
 * extension list, which is null when the element is absent.
 */
package com.zoho.writer.conversion.mswModel.word.smartArts

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName(value = "nvPr", namespace = "http://schemas.openxmlformats.org/presentationml/2006/main", prefix = "p")
data class MSNvPr(
        @XmlElement
        @XmlSerialName(value = "extLst", namespace = "http://schemas.openxmlformats.org/presentationml/2006/main", prefix = "p")
        val msExtLst: MSExtLst? = null
)
