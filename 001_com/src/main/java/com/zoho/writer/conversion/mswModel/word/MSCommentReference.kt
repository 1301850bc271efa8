/*
 * Serializable holder for a comment reference id; unlike the range markers, it implements no child
 * interfaces.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class
MSCommentReference(
    @XmlSerialName("id", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "W")
    var id: String)
