/*
 * Holds a math paragraph's optional m:jc justification, which stays null when absent; its element
 * name comes from the annotated property in MSOMathPara.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSOMathParaProp(
    @XmlSerialName("jc",namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math", prefix = "m")
    var justify : MSOMathChr? = null
)
