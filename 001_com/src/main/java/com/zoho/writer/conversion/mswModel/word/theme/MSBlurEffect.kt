/*
 * Carries rad and grow as unparsed strings for kotlinx XML serialization, with null meaning the
 * value is absent.
 */
package com.zoho.writer.conversion.mswModel.word.theme

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSBlurEffect(
    @XmlSerialName("rad", "", "") var rad: String? = null,
    @XmlSerialName("grow", "", "") var grow: String? = null
)
