/*
 * Maps one optional MSOMathBaseMSOMathEqArrSpRuleValues enum to the m:val attribute in the Office
 * math namespace for XML serialization.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSOMathEqArrSpRule(
    @XmlSerialName("val", namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math", prefix = "m")
    var msVal: MSOMathBaseMSOMathEqArrSpRuleValues? = null,
)
