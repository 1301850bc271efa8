/*
 * Maps one Override entry of an Open Packaging Conventions content-types part, which pairs a
 * single part name with its content type; either field stays null when absent.
 */
package com.zoho.writer.conversion.mswModel

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSOverride(
    @XmlSerialName("ContentType", "http://schemas.openxmlformats.org/package/2006/content-types", "")
    val msContentType:String? = null,
    @XmlSerialName("PartName", "http://schemas.openxmlformats.org/package/2006/content-types", "")
    val msPartName:String? = null
)
