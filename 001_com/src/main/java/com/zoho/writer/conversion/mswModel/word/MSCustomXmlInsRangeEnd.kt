/*
 * Models the w:customXmlInsRangeEnd element as a ParaChild that holds only its w:id.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * msId has no default, so decoding fails when w:id is absent.
 */
@Serializable
@XmlSerialName("customXmlInsRangeEnd", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
data class MSCustomXmlInsRangeEnd(
    @XmlSerialName("id", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    var msId: String
): ParaChild
