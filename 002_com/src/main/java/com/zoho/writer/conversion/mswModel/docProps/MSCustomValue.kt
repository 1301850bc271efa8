/*
 * Wraps one optional string that xmlutil maps to the XML element's text content.
 */
package com.zoho.writer.conversion.mswModel.docProps

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlValue

@Serializable
data class MSCustomValue(
    @XmlValue(true)
    val value: String? = null
) {

}
