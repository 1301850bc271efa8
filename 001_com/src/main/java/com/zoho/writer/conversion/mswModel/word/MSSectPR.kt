/*
 * Maps a WordprocessingML section-properties element to a Kotlin object, which the xmlutil
 * serializer reads from and writes to XML in the "w" main namespace. Each property binds to one
 * child element by its serial name. Headers and footers are lists because a section can hold
 * several references. Most children are nullable, while page size and page margins always carry a
 * value. The class implements MSBodyChildNode, so it can be typed wherever that body-child type is
 * expected.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * xmlutil writes properties in declaration order, and this order matches the child sequence the
 * WordprocessingML schema requires for sectPr, so reordering fields would change the emitted
 * element order. Page size defaults to "12240", "portrait", "15840", and each margin defaults to
 * "1440". Page size and margin values are in twentieths of a point, so 1440 equals one inch. Every
 * other property defaults to null.
 */
@Serializable
@XmlSerialName("sectPr", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
data class MSSectPR(
    @XmlSerialName("headerReference", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msHeaderReference:MutableList<MSReference>? = null,
    @XmlSerialName("footerReference", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msFooterReference:MutableList<MSReference>? = null,
    @XmlSerialName("footnotePr", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var footNoteProps:MSNoteProps? = null,
    @XmlSerialName("endnotePr", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var endNoteProps:MSNoteProps? = null,
    @XmlSerialName("type", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msType:MSValue? = null,
    @XmlSerialName("pgSz", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msPgSz:MSPgSz = MSPgSz("12240", "portrait", "15840"),
    @XmlSerialName("pgMar", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msPgMar:MSPgMar = MSPgMar(msTop = "1440", msRight = "1440", msBottom = "1440", msLeft = "1440"),
    @XmlSerialName("paperSrc", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msPaperSrc:MSPaperSrc? = null,
    @XmlSerialName("pgBorders", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msBorders:MSBorders? = null,
    @XmlSerialName("lnNumType", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msLnNumType:MSLnNumType? = null,
    @XmlSerialName("pgNumType", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msPgNumType:MSPgNumType? = null,
    @XmlSerialName("cols", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msCols:MSCols? = null,
    @XmlSerialName("formProt", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msFormProt:MSValue? = null,
    @XmlSerialName("vAlign", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msVAlign:MSValue? = null,
    @XmlSerialName("noEndnote", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msNoEndnote:MSValue? = null,
    @XmlSerialName("titlePg", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msTitlePg:MSValue? = null,
    @XmlSerialName("textDirection", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msTextDirection:MSValue? = null,
    @XmlSerialName("bidi", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msBidi:MSValue? = null,
    @XmlSerialName("rtlGutter", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msRtlGutter:MSValue? = null,
    @XmlSerialName("docGrid", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msDocGrid:MSDocGrid? = null
): MSBodyChildNode
