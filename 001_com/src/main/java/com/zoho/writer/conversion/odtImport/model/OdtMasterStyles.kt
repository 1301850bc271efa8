/*
 * Maps repeated style:master-page XML elements to a list through kotlinx.serialization with
 * xmlutil.
 */
package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * With no master-page elements present, the list stays empty through its default.
 */
@Serializable
data class OdtMasterStyles(
    @XmlSerialName("master-page", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "style")
    var masterPages: List<OdtMasterPageElement> = emptyList()
)
