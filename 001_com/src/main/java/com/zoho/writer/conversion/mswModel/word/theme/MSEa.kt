/*
 * Holds one optional typeface attribute for xmlutil XML decoding; as a var, it can be reassigned
 * after decoding.
 */
package com.zoho.writer.conversion.mswModel.word.theme

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSEa(
    @XmlSerialName("typeface", "", "")
    var msTypeface: String? = null
)
