/*
 * Serializes one integer as its element's text content, not as an attribute.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlValue

@Serializable
data class MSPercentagePositionOffset(

    @XmlValue(true)

    val value: Int

)
