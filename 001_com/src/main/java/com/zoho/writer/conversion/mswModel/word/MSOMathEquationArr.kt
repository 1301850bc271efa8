/*
 * Maps the m:eqArr element of the Office math namespace for XML serialization, with an optional
 * m:eqArrPr child and an optional m:e child.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Implementing MSOMathChildNodes lets this element be used wherever that type is expected.
 */
@Serializable
@XmlSerialName("eqArr", namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math", prefix = "m")
data class MSOMathEquationArr(
    @XmlSerialName("eqArrPr", namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math", prefix = "m")
    var msOMathEqArrProp:MSOMathEqArrProp? = null,
    @XmlSerialName("e", namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math", prefix = "m")
    var e: MSOMathArgProps? = null,
): MSOMathChildNodes
