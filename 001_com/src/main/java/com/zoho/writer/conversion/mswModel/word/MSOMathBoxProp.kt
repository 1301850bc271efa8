/*
 * Maps the Office Math box-properties element to a Kotlin data class for kotlinx serialization
 * with xmlutil. Each property is one optional child element in the math namespace, and children
 * missing from the XML decode to the null defaults.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * The XML child name, not the Kotlin name, is what matches: boxProp reads and writes the opEmu
 * element. Properties are serialized in declaration order.
 */
@XmlSerialName("boxPr", prefix = "m", namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math")
@Serializable
data class MSOMathBoxProp(
    @XmlSerialName("opEmu", prefix = "m", namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math")
    var boxProp: MSValue? = null,

    @XmlSerialName("noBreak", prefix = "m", namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math")
    var noBreak: MSValue? = null,

    @XmlSerialName("diff", prefix = "m", namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math")
    var diff: MSValue? = null,

    @XmlSerialName("brk", prefix = "m", namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math")
    var brk: MSOMathLineBreak? = null,

    @XmlSerialName("aln", prefix = "m", namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math")
    var aln: MSOMathChr? = null,

    @XmlSerialName("ctrlPr", prefix = "m", namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math")
    var ctrlPr: MSOMathCtrlPr? = null
)
