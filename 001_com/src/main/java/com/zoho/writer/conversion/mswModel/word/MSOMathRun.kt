/*
 * Maps an OOXML math run element, m:r in the math namespace, to and from XML through xmlutil
 * serialization, so a parsed run can become one node within math content.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlPolyChildren
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Two fields share the local name rPr and are told apart only by namespace (math versus
 * wordprocessingml). Every field defaults to null, so any missing child is left null. The ".MSRun"
 * entry limits the polymorphic ParaChild to MSRun, resolved against this package.
 */
@Serializable
@XmlSerialName("r", "http://schemas.openxmlformats.org/officeDocument/2006/math", "m")
data class MSOMathRun(
    val msDel: MSOMathRunDel? = null,
    val msIns: MSOMathRunIns? = null,
    @XmlSerialName("rPr", "http://schemas.openxmlformats.org/officeDocument/2006/math", "m")
    var omathrPr: MSOMathRunProp? = null,
    @XmlSerialName("rPr", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var rPr: MSRunProperty? = null,
    @XmlSerialName("rPrChange", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var rPrChange: MSOMathRPrChange? = null,
    @XmlPolyChildren([".MSRun"]) val omathRunChildren: ParaChild? = null,
    @XmlSerialName("t", "http://schemas.openxmlformats.org/officeDocument/2006/math", "m")
    var mathText: MSOMathText? = null,
) : MSOMathChildNodes
