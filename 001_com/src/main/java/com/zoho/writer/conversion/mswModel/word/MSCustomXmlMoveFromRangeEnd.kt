/*
 * Models the WordprocessingML customXmlMoveFromRangeEnd element as a ParaChild data class for
 * kotlinx.serialization with xmlutil.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * The element carries only a required id, which has no default, so decoding fails without one.
 */
@Serializable
@XmlSerialName(value = "customXmlMoveFromRangeEnd", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
data class MSCustomXmlMoveFromRangeEnd(

    @XmlSerialName(value = "id", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    var msId: String,
): ParaChild
