/*
 * Maps the OMML m:acc accent element, reading accPr and e as child elements in the math namespace.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Both fields default to null, so an acc missing either child still deserializes.
 */
@Serializable
@XmlSerialName("acc","http://schemas.openxmlformats.org/officeDocument/2006/math","m",)
data class MSOMathAcc(
    @XmlSerialName("accPr","http://schemas.openxmlformats.org/officeDocument/2006/math","m")
    var accPr: MSOMathAccProp? = null,
    @XmlSerialName("e","http://schemas.openxmlformats.org/officeDocument/2006/math","m")
    var e: MSOMathArgProps? = null
) : MSOMathChildNodes
