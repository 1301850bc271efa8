/*
 * Holds the text content of a custom property value; null when absent.
 */
package com.zoho.writer.conversion.mswModel.docProps

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlValue

@Serializable
data class MSCustomValue(
    @XmlValue(true)
    val value: String? = null
)
