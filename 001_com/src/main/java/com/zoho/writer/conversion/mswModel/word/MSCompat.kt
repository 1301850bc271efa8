/*
 * Maps a WordprocessingML compatibility block for XML serialization, holding at most one nullable
 * compatSetting child.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSCompat(
    @XmlSerialName(namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", value = "compatSetting", prefix = "w")
    var msCompatSettings: MSCompatSetting?
)
