/*
 * Holds a single string that is read from or written to the w:val attribute, in the
 * WordprocessingML main namespace, of an enclosing XML element.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSValue(
    @XmlElement(false)
    @XmlSerialName("val", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msVal: String? = null
)
