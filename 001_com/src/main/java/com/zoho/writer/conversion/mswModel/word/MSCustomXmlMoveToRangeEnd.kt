/*
 * Maps the WordprocessingML customXmlMoveToRangeEnd element, which carries only a w:id, for
 * xmlutil serialization.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Implementing ParaChild lets this object go wherever a ParaChild is accepted; w:id is required.
 */
@Serializable
@XmlSerialName("customXmlMoveToRangeEnd", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
data class MSCustomXmlMoveToRangeEnd(
    @XmlSerialName("id", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    var msId: String
) : ParaChild
