/*
 * Models the non-visual properties block of a DrawingML picture for XML serialization with
 * xmlutil. It holds two optional children, pic:cNvPr and pic:cNvPicPr.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Both fields default to null, so either child may be absent when parsing.
 */
@Serializable
@Suppress("PropertyName")
data class MSNvPicPR(
    @XmlSerialName(
        value = "cNvPr",
        namespace = "http://schemas.openxmlformats.org/drawingml/2006/picture",
        prefix = "pic"
    )
    var msCNvMSPR: MSDocProp? = null,
    @XmlSerialName(
        value = "cNvPicPr",
        namespace = "http://schemas.openxmlformats.org/drawingml/2006/picture",
        prefix = "pic"
    )
    var msCNvPicPR: MSCNvPicPR? = null
)
