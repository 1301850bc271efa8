/*
 * Maps an XML element with two original-size string values, a VML shape child and an optional OLE
 * object child, using kotlinx.serialization with xmlutil.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Only oleObject has a default value, so it is the only argument that can be left out when
 * constructing this class in Kotlin.
 */
@Serializable
data class MSObject(
    var dxaOrig: String?,
    var dyaOrig: String?,
    @XmlSerialName("shape", namespace = "urn:schemas-microsoft-com:vml", prefix = "v")
    var msShape: MSShape?,
    @XmlSerialName("OLEObject", namespace = "urn:schemas-microsoft-com:office:office", prefix = "pic")
    var oleObject: OLEObject? = null
)
