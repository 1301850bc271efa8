/*
 * Wraps one Int kept as the element's text content.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlValue

/**
 * value has no default, so the text must be present to decode.
 */
@Serializable
data class MSPercentagePositionOffset(
    @XmlValue
    var value :Int
)
