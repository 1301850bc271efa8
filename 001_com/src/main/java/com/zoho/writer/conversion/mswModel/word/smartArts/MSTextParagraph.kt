/*
 * Maps a DrawingML text paragraph (a:p) to and from XML with optional paragraph properties, a
 * mixed list of runs, breaks and fields kept in document order, and optional end-of-paragraph
 * character properties.
 */
package com.zoho.writer.conversion.mswModel.word.smartArts

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlPolyChildren
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Child names beginning with "." resolve against this class's package, and each child element's
 * tag picks the subtype to decode. Elements missing from the XML stay null through the defaults.
 */
@Serializable
@XmlSerialName("p", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
data class MSTextParagraph(
    @XmlSerialName("pPr", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    val msPPr: MSTextParagraphProperties? = null,
    @XmlPolyChildren([
        ".MSTextRun",
        ".MSTextBreak",
        ".MSTextField",
    ])
    override var msRunElements: List<MSParagraphRunElement>? = null,
    @XmlSerialName("endParaRPr", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    val msEndParaRPr: MSTextCharacterProperties? = null
): MSSmartArtsParagraphRunElement
