/*
 * Maps one nullable string to a val attribute with no namespace or prefix, null by default.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSVal
(
    @XmlSerialName("val", "", "")
    var msVal: String? = null
)
