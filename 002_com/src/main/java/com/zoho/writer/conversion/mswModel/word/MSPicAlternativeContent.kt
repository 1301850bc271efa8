/*
 * Holds the Choice branch of a markup-compatibility AlternateContent element inside a picture, or
 * null when Choice is absent.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSPicAlternativeContent(
    @XmlSerialName("Choice", "http://schemas.openxmlformats.org/markup-compatibility/2006", "mc")
    val msPicChoice: MSPicChoice? = null
)
