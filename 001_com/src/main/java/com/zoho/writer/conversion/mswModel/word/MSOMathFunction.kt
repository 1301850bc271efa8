/*
 * Maps an Office Math function element, m:func, for xmlutil XML serialization. It holds optional
 * properties, the function-name argument and the argument the function applies to.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every child defaults to null, so a missing element reads back as null. The class can stand
 * wherever MSOMathChildNodes is expected.
 */
@Serializable
@XmlSerialName(value = "func", namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math", prefix = "m")
data class MSOMathFunction(
    @XmlSerialName("funcPr", "http://schemas.openxmlformats.org/officeDocument/2006/math", "m")
    var funcPr: MSOMathFunctionProp? = null,
    @XmlSerialName("fName", "http://schemas.openxmlformats.org/officeDocument/2006/math", "m")
    var fName: MSOMathArgProps? = null,
    @XmlSerialName("e", "http://schemas.openxmlformats.org/officeDocument/2006/math", "m")
    var e: MSOMathArgProps? = null
):MSOMathChildNodes
