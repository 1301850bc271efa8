/*
 * Maps a VML f element to its equation text, which stays null when missing.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName("f", "urn:schemas-microsoft-com:vml", "v")
data class MSFormula(@XmlElement(false) @XmlSerialName("eqn", "", "") var equation: String? = null)
