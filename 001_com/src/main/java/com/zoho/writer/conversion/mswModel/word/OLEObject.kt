/*
 * Holds an OLE object's relationship id from the r namespace, which stays null when the element
 * omits it.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class OLEObject(
    @XmlSerialName("id", "http://schemas.openxmlformats.org/officeDocument/2006/relationships", "r")
    val msRId: String? = null,
)
