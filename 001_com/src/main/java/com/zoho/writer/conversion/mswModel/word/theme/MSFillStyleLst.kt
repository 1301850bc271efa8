/*
 * Models a DrawingML fill style list for theme parsing with xmlutil, holding one a:solidFill child
 * and a list of a:gradFill children, both in the DrawingML main namespace.
 */
package com.zoho.writer.conversion.mswModel.word.theme

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Both properties default to null, so an absent solidFill or gradFill element leaves its field
 * null.
 */
@Serializable
data class MSFillStyleLst(
    @XmlSerialName(
        value = "solidFill",
        namespace = "http://schemas.openxmlformats.org/drawingml/2006/main",
        prefix = "a"
    )
    var msSolidFill: MSSolidFill? = null,
    @XmlSerialName(
        value = "gradFill",
        namespace = "http://schemas.openxmlformats.org/drawingml/2006/main",
        prefix = "a"
    )
    var msGradFill: List<MSGradFill>? = null,
)
