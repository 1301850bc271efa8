/*
 * Models an OOXML m:oMathPara element, pairing optional m:oMathParaPr properties with one required
 * m:oMath child, and serves as a ParaChild.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * oMath has no default value, so decoding fails when the m:oMath child is missing.
 */
@Serializable
@XmlSerialName("oMathPara",namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math",prefix = "m")
data class MSOMathPara(
    @XmlSerialName("oMathParaPr",namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math",prefix = "m")
    var oMathParaProp : MSOMathParaProp?=null,
    @XmlSerialName("oMath",namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math",prefix = "m")
    var oMath: MSOMath
): ParaChild
