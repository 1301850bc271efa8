/*
 * Models an Office Math run element for XML reading and writing through kotlinx.serialization with
 * xmlutil, holding optional deletion and insertion markers, math and WordprocessingML run
 * properties, a property-change record, polymorphic children and the math text.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlPolyChildren
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Both property fields use the local name rPr, but their namespaces differ, so math and
 * WordprocessingML properties are told apart and can both be present; every field defaults to null
 * when its element is absent.
 */
@XmlSerialName("r", "http://schemas.openxmlformats.org/officeDocument/2006/math", "m")
@Serializable
data class MSOMathRun(
    val msDel: MSOMathRunDel? = null,
    val msIns: MSOMathRunIns? = null,
    @XmlSerialName("rPr","http://schemas.openxmlformats.org/officeDocument/2006/math","m")
    var omathrPr: MSOMathRunProp? = null,
    @XmlSerialName("rPr","http://schemas.openxmlformats.org/wordprocessingml/2006/main","w")
    var rPr: MSRunProperty?=null,
    @XmlSerialName("rPrChange","http://schemas.openxmlformats.org/wordprocessingml/2006/main","w")
    var rPrChange: MSOMathRPrChange?=null,
    @XmlPolyChildren([".MSRun"])
    val omathRunChildren: ParaChild? = null,
    @XmlSerialName("t","http://schemas.openxmlformats.org/officeDocument/2006/math","m")
    var mathText: MSOMathText? = null
) :MSOMathChildNodes
