/*
 * Maps a WordprocessingML table grid to XML through kotlinx.serialization, holding its w:gridCol
 * column entries and an optional w:tblGridChange record.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Both fields default to null, so a grid element without those children still deserializes and
 * simply leaves them unset.
 */
@Serializable
data class MSTableGrid (

    @XmlSerialName(value = "gridCol", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    var msGridCol: MutableList<MSGridCol>? = null,

    @XmlSerialName(value = "tblGridChange", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    var msTableGridChange: MSTableGridChange? = null
)
