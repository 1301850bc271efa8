/*
 * Maps one XML element's text content, not an attribute, to a string.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlValue

@Serializable
data class MSAlign(@XmlValue(true)val value:String,)
