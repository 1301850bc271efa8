package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Limit location property (m:limLoc)
 */
@Serializable
@XmlSerialName("limLoc","http://schemas.openxmlformats.org/officeDocument/2006/math","m")
data class MSOMathLimLoc(
    @XmlSerialName("val","http://schemas.openxmlformats.org/officeDocument/2006/math","m")
    var msVal: MSOMathLimLocValue? = null
)
