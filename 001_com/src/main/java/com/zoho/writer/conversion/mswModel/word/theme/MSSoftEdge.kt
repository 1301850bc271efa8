/*
 * Models a soft edge whose unqualified rad attribute stays unparsed text.
 */
package com.zoho.writer.conversion.mswModel.word.theme

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSSoftEdge(@XmlSerialName("rad", "", "")var rad: String? = null)
