package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 *     <a:graphic xmlns:a="http://schemas.openxmlformats.org/drawingml/2006/main">
 *         <a:graphicData uri="http://schemas.openxmlformats.org/drawingml/2006/picture">
 *         </a:graphicData>
 *     </a:graphic>
 */
@Serializable
data class MSGraphic(
    @XmlSerialName("graphicData", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val msGraphicData: MSGraphicData? = null,

    @SerialName("xmlns:a")
    val msXmlnsA: String?
)
