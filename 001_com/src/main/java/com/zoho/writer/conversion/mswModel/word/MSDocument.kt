/*
 * Models the root w:document element of a WordprocessingML part for xmlutil, with an optional
 * background and a body that defaults to an empty MSBody.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Both properties are mutable, so callers can replace the background or body after construction.
 */
@XmlSerialName("document", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
@Serializable
data class MSDocument(@XmlSerialName("background", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
                     var msBackground:MSBackground? = null,
                     @XmlSerialName("body", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
                     var msBody:MSBody = MSBody()):MSFile {


}
