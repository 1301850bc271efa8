/*
 * Serializable x/y pair mapped to unprefixed XML names; both coordinates stay as raw nullable
 * strings and default to null when absent.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSAdjPoint2D(
    @XmlSerialName(value = "x", namespace = "", prefix = "")
     var x: String? = null,
    @XmlSerialName(value = "y", namespace = "", prefix = "")
     var y: String? = null,


    )
