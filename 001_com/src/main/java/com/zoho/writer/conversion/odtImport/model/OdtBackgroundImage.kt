/*
 * Holds the xlink href attribute of a background image for xmlutil serialization, staying null
 * when the attribute is absent.
 */
package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class OdtBackgroundImage(
    @XmlSerialName("href", "http://www.w3.org/1999/xlink", "xlink")
    var href: String? = null
)
