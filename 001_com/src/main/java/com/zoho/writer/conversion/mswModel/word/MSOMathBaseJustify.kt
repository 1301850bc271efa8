/*
 * Binds a single m:val entry in the Office math namespace to msVal for XML serialization.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * msVal defaults to null, so input without val still decodes.
 */
@Serializable
data class MSOMathBaseJustify(@XmlSerialName(value = "val", namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math", prefix = "m")
                          var msVal : MSOMathBaseJustifyValues? = null)
