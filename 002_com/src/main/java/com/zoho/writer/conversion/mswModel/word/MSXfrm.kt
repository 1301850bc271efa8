/*
 * Describes a DrawingML transform, with rotation, offset and extent each mapped to an element of
 * the DrawingML main namespace.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * All three fields default to null, so a transform may carry any subset of them.
 */
@Serializable
data class MSXfrm(

    @XmlSerialName("rot", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val rotate: Int? = null,
    @XmlSerialName("off", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val msOff: MSOff? = null,

    @XmlSerialName("ext", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val msExt: MSExt? = null,

)
