/*
 * Maps a DrawingML text body element, named t, onto a serializable value with required body
 * properties, an optional list style and its paragraphs, each a child element in the same
 * namespace with prefix a.
 */
package com.zoho.writer.conversion.mswModel.word.smartArts

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName(
    value = "t",
    namespace = "http://schemas.openxmlformats.org/drawingml/2006/main",
    prefix = "a"
)
/**
 * msLstStyle defaults to null, so its element may be missing when decoding, while msBodyPr has no
 * default and must be present.
 */
data class MSTextBody(
    @XmlSerialName(
        value = "bodyPr",
        namespace = "http://schemas.openxmlformats.org/drawingml/2006/main",
        prefix = "a"
    )
    val msBodyPr: MSTextBodyProperties,

    @XmlSerialName(
        value = "lstStyle",
        namespace = "http://schemas.openxmlformats.org/drawingml/2006/main",
        prefix = "a"
    )
    val msLstStyle: MSTextListStyle? = null,

    @XmlSerialName(
        value = "p",
        namespace = "http://schemas.openxmlformats.org/drawingml/2006/main",
        prefix = "a"
    )
    val msParagraphs: List<MSTextParagraph>
)
