/*
 * Holds an image reference as a relationships-namespace embed attribute plus at most one child
 * node, limited to MSAlphaModFix by the polymorphic annotation.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlPolyChildren
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Both fields default to null.
 */
@Serializable
data class MSBlip(
     @XmlPolyChildren(".MSAlphaModFix")
     val blipChildNodes: MSBlipChildNode? = null,
     @XmlSerialName("embed","http://schemas.openxmlformats.org/officeDocument/2006/relationships","r")
     val msEmbed:String? = null
)
