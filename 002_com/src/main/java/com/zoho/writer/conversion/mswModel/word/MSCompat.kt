/*
 * Serializable holder for a compatibility element with one nullable child, written as
 * w:compatSetting in the WordprocessingML namespace.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSCompat(
    @XmlSerialName("compatSetting", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    var msCompatSettings: MSCompatSetting?
)
