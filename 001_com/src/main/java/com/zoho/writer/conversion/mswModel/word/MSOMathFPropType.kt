/*
 * Maps the m-prefixed val attribute in the Office Math namespace to an optional
 * MSOMathFPropTypeValues, left null when absent.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSOMathFPropType(
    @XmlSerialName("val", "http://schemas.openxmlformats.org/officeDocument/2006/math", "m")
    var msVal: MSOMathFPropTypeValues? = null,
)
