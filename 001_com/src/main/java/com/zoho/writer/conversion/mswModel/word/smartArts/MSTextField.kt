/*
 * Maps a DrawingML a:fld text field to a value through xmlutil serialization, so it can be held as
 * a paragraph run element.
 */
package com.zoho.writer.conversion.mswModel.word.smartArts

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Only id is required, while type, the character and paragraph properties and the text default to
 * null when absent; id and type are read as unprefixed attributes.
 */
@Serializable
@XmlSerialName("fld", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
data class MSTextField(

    @XmlSerialName("id", namespace = "", prefix = "")
    val id: String,

    @XmlSerialName("type", namespace = "", prefix = "")
    val type: String? = null,

    @XmlSerialName("rPr", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    val msRPr: MSTextCharacterProperties? = null,

    @XmlSerialName("pPr", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    val msPPr: MSTextParagraphProperties? = null,

    @XmlSerialName("t", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    val msText: String? = null

) : MSParagraphRunElement
