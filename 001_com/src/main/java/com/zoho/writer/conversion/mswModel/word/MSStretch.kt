/*
 * Maps a DrawingML stretch element to an optional fillRect child, decoded as MSPBdr, plus an xsi
 * nil flag.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Both properties are vars with null defaults, so either can be absent when decoding.
 */
@Serializable
data class MSStretch(

    @XmlSerialName("fillRect","http://schemas.openxmlformats.org/drawingml/2006/main","a")
    var msFillRect: MSPBdr? = null,

    @XmlSerialName("nil",
        "http://www.w3.org/2001/XMLSchema-instance","xsi")
    var msXsiNil: Boolean? = null
)
