/*
 * Captures an element's character content as text, defaulting to null.
 */
package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlValue

@Serializable
data class OdtDcText(
    @XmlValue(true)
    var text: String? = null,
)
