/*
 * Maps the Office Math equation-array properties element (eqArrPr) to a Kotlin object through
 * kotlinx.serialization and xmlutil, with each property bound to a child element in the same math
 * namespace under the "m" prefix.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every property is a nullable var defaulting to null, so children absent from the XML decode as
 * null, and values can be set after construction.
 */
@Serializable
@XmlSerialName("eqArrPr", "http://schemas.openxmlformats.org/officeDocument/2006/math", "m")
data class MSOMathEqArrProp(
    @XmlSerialName("baseJc", "http://schemas.openxmlformats.org/officeDocument/2006/math", "m")
    var baseJc : MSOMathBaseJustify?=null,
    @XmlSerialName("maxDist", "http://schemas.openxmlformats.org/officeDocument/2006/math", "m")
    var maxDist : MSValue?=null,
    @XmlSerialName("objDist", "http://schemas.openxmlformats.org/officeDocument/2006/math", "m")
    var objDist : MSValue?=null,
    @XmlSerialName("rSpRule", "http://schemas.openxmlformats.org/officeDocument/2006/math", "m")
    var rSpRule : MSOMathEqArrSpRule?=null,
    @XmlSerialName("rSp", "http://schemas.openxmlformats.org/officeDocument/2006/math", "m")
    var rSp : MSOMathChr?=null,
    @XmlSerialName("ctrlPr", "http://schemas.openxmlformats.org/officeDocument/2006/math", "m")
    var ctrlPr : MSOMathCtrlPr?=null,
) {
}
