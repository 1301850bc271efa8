/*
 * Models the run properties of an Office Math run as a serializable record. Each optional child
 * element in the math namespace, under the "m" prefix, maps to a nullable field.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every field defaults to null, so an element carrying any subset of these children can still be
 * read. The lit, nor and aln fields all share the MSOMathChr type.
 */
@Serializable
data class MSOMathRunProp (
    @XmlSerialName("lit", "http://schemas.openxmlformats.org/officeDocument/2006/math", "m")
    var lit: MSOMathChr? = null,
    @XmlSerialName("nor", "http://schemas.openxmlformats.org/officeDocument/2006/math", "m")
    var nor: MSOMathChr? = null,
    @XmlSerialName("scr", "http://schemas.openxmlformats.org/officeDocument/2006/math", "m")
    var scr: MSOMathScr? = null,
    @XmlSerialName("sty", "http://schemas.openxmlformats.org/officeDocument/2006/math", "m")
    var sty: MSOMathSty? = null,
    @XmlSerialName("brk", "http://schemas.openxmlformats.org/officeDocument/2006/math", "m")
    var brk: MSOMathLineBreak? = null,
    @XmlSerialName("aln", "http://schemas.openxmlformats.org/officeDocument/2006/math", "m")
    var aln: MSOMathChr? = null,
)
