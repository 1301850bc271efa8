/*
 * Maps a Word 2010 text outline onto a Kotlin object, so kotlinx.serialization with xmlutil can
 * read and write it. Each property is bound to a name in the w14 namespace, and properties left
 * unset stay null.
 */
package com.zoho.writer.conversion.mswModel.word

import com.zoho.writer.conversion.mswModel.word.theme.MSSolidFill
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every property is a mutable nullable with a null default, so an outline can be built empty and
 * filled in. By xmlutil's defaults, the four String properties map to attributes and the
 * MSSolidFill and MSValue ones map to child elements.
 */
@Serializable
data class MSTextOutline(
    @XmlSerialName("w", "http://schemas.microsoft.com/office/word/2010/wordml", "w14")
    var msW: String? = null,
    @XmlSerialName("cap", "http://schemas.microsoft.com/office/word/2010/wordml", "w14")
    var msCap: String? = null,
    @XmlSerialName("cmpd", "http://schemas.microsoft.com/office/word/2010/wordml", "w14")
    var msCmpd: String? = null,
    @XmlSerialName("algn", "http://schemas.microsoft.com/office/word/2010/wordml", "w14")
    var msAlgn: String? = null,
    @XmlSerialName("solidFill", "http://schemas.microsoft.com/office/word/2010/wordml", "w14")
    var msSolidFill: MSSolidFill? = null,
    @XmlSerialName("noFill", "http://schemas.microsoft.com/office/word/2010/wordml", "w14")
    var msNoFill: MSValue? = null,
    @XmlSerialName("prstDash", "http://schemas.microsoft.com/office/word/2010/wordml", "w14")
    var msPrstDash: MSValue? = null,
    @XmlSerialName("round", "http://schemas.microsoft.com/office/word/2010/wordml", "w14")
    var msRound: MSValue? = null,
    @XmlSerialName("bevel", "http://schemas.microsoft.com/office/word/2010/wordml", "w14")
    var msBevel: MSValue? = null
)
