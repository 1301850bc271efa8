/*
 * Holds one compatibility setting's name, value and URI as nullable strings in the
 * WordprocessingML namespace; each defaults to null, so absent values still decode.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * msUri is read-only after construction, while msVal and msName can be reassigned.
 */
@Serializable
data class MSCompatSetting(
    @XmlSerialName(namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", value = "val", prefix = "W")
    var msVal: String? = null,
    @XmlSerialName(namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", value = "name", prefix = "W")
    var msName: String? = null,
    @XmlSerialName(namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", value = "uri", prefix = "W")
    val msUri: String? = null,
)
