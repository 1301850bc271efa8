/*
 * Holds the settings of a Word 2010 reflection text effect as a data class that xmlutil maps to
 * and from XML, where each property takes its name in the w14 namespace. Values stay raw strings
 * with null defaults, so any attribute missing from the input stays null, and numeric parsing or
 * unit handling is left to callers.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every property repeats the same namespace URI and w14 prefix, so a new property must copy both
 * or it will not match the w14 attribute of the same name.
 */
@Serializable
data class MSReflection(
    @XmlSerialName("blurRad", "http://schemas.microsoft.com/office/word/2010/wordml", "w14")
    var msBlurRad: String? = null,
    @XmlSerialName("stA", "http://schemas.microsoft.com/office/word/2010/wordml", "w14")
    var msStA: String? = null,
    @XmlSerialName("stPos", "http://schemas.microsoft.com/office/word/2010/wordml", "w14")
    var msStPos: String? = null,
    @XmlSerialName("endA", "http://schemas.microsoft.com/office/word/2010/wordml", "w14")
    var msEndA: String? = null,
    @XmlSerialName("endPos", "http://schemas.microsoft.com/office/word/2010/wordml", "w14")
    var msEndPos: String? = null,
    @XmlSerialName("dist", "http://schemas.microsoft.com/office/word/2010/wordml", "w14")
    var msDist: String? = null,
    @XmlSerialName("dir", "http://schemas.microsoft.com/office/word/2010/wordml", "w14")
    var msDir: String? = null,
    @XmlSerialName("fadeDir", "http://schemas.microsoft.com/office/word/2010/wordml", "w14")
    var msFadeDir: String? = null,
    @XmlSerialName("sx", "http://schemas.microsoft.com/office/word/2010/wordml", "w14")
    var msSx: String? = null,
    @XmlSerialName("sy", "http://schemas.microsoft.com/office/word/2010/wordml", "w14")
    var msSy: String? = null,
    @XmlSerialName("kx", "http://schemas.microsoft.com/office/word/2010/wordml", "w14")
    var msKx: String? = null,
    @XmlSerialName("ky", "http://schemas.microsoft.com/office/word/2010/wordml", "w14")
    var msKy: String? = null,
    @XmlSerialName("algn", "http://schemas.microsoft.com/office/word/2010/wordml", "w14")
    var msAlgn: String? = null,
)
