/*
 * Maps a DrawingML text list style element through kotlinx.serialization with xmlutil: an optional
 * default paragraph properties entry, one optional entry per outline level from one to nine, and
 * an optional extension list, each bound to its element name in the DrawingML main namespace under
 * prefix a.
 */
package com.zoho.writer.conversion.mswModel.word.smartArts

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every property defaults to null, so a child element missing from the XML deserializes as null
 * instead of failing; properties follow the defPPr, lvl1pPr to lvl9pPr, extLst sequence, so
 * reordering them changes the element order written out.
 */
@Serializable
data class MSTextListStyle(
    @XmlSerialName("defPPr", "http://schemas.openxmlformats.org/drawingml/2006/main", "a") val msDefPPr: MSTextParagraphProperties? = null,
    @XmlSerialName("lvl1pPr", "http://schemas.openxmlformats.org/drawingml/2006/main", "a") val msLvl1pPr: MSTextParagraphProperties? = null,
    @XmlSerialName("lvl2pPr", "http://schemas.openxmlformats.org/drawingml/2006/main", "a") val msLvl2pPr: MSTextParagraphProperties? = null,
    @XmlSerialName("lvl3pPr", "http://schemas.openxmlformats.org/drawingml/2006/main", "a") val msLvl3pPr: MSTextParagraphProperties? = null,
    @XmlSerialName("lvl4pPr", "http://schemas.openxmlformats.org/drawingml/2006/main", "a") val msLvl4pPr: MSTextParagraphProperties? = null,
    @XmlSerialName("lvl5pPr", "http://schemas.openxmlformats.org/drawingml/2006/main", "a") val msLvl5pPr: MSTextParagraphProperties? = null,
    @XmlSerialName("lvl6pPr", "http://schemas.openxmlformats.org/drawingml/2006/main", "a") val msLvl6pPr: MSTextParagraphProperties? = null,
    @XmlSerialName("lvl7pPr", "http://schemas.openxmlformats.org/drawingml/2006/main", "a") val msLvl7pPr: MSTextParagraphProperties? = null,
    @XmlSerialName("lvl8pPr", "http://schemas.openxmlformats.org/drawingml/2006/main", "a") val msLvl8pPr: MSTextParagraphProperties? = null,
    @XmlSerialName("lvl9pPr", "http://schemas.openxmlformats.org/drawingml/2006/main", "a") val msLvl9pPr: MSTextParagraphProperties? = null,
    @XmlSerialName("extLst", "http://schemas.openxmlformats.org/drawingml/2006/main", "a") val msExtLst: MSExtLst? = null,
)
