/*
 * Holds one element whose text content is parsed as an Int.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlValue

@Serializable
data class MSPositionOffset(
    @XmlValue(true)
    val value: Int
)
