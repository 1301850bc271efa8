/*
 * Maps the DrawingML a:graphic element to a serializable model holding its graphicData child and
 * an xmlns:a attribute.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Both properties default to null, so an element missing the child or the attribute still
 * deserializes.
 */
@Serializable
@XmlSerialName("graphic", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
data class MSGraphic(
    @XmlSerialName("graphicData", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msGraphicData: MSGraphicData? = null,

    @XmlSerialName(value = "xmlns:a", namespace = "", prefix = "")
    var msXmlnsA: String? = null
)
