/*
 * Maps the WordprocessingML customXmlDelRangeEnd marker as a paragraph child.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * msId has no default, so decoding fails unless the id value is present.
 */
@Serializable
@XmlSerialName("customXmlDelRangeEnd", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
data class MSCustomXmlDelRangeEnd(
    @XmlSerialName("id", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msId: String
): ParaChild {

}
