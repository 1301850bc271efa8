/*
 * Reads an element's text content as an integer offset, defaulting to zero.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlValue

@Serializable
data class MSPositionOffset(
    @XmlValue(true)
    var value :Int=0
)
