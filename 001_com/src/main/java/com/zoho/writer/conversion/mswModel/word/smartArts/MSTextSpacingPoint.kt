/*
 * Carries one integer text spacing value in points, serialized through xmlutil as the val
 * attribute.
 */
package com.zoho.writer.conversion.mswModel.word.smartArts

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSTextSpacingPoint(
    @XmlSerialName("val", "", "") val value: Int
)
