/*
 * Holds one optional typeface attribute for xmlutil XML decoding; it stays null when the attribute
 * is missing.
 */
package com.zoho.writer.conversion.mswModel.word.theme

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSCs(

    @XmlSerialName("typeface", "", "")
    val msTypeface :String? = null
)
