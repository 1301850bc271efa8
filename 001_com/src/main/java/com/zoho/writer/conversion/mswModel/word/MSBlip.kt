/*
 * Models a DrawingML blip element for xmlutil, with an optional child node and an optional r:embed
 * relationship attribute.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlPolyChildren
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * The child slot only accepts MSAlphaModFix, a subtype named relative to this package.
 */
@Serializable
data class MSBlip(
    @XmlPolyChildren([".MSAlphaModFix"])
    var blipChildNodes: MSBlipChildNode ?= null,
    @XmlSerialName("embed", "http://schemas.openxmlformats.org/officeDocument/2006/relationships", "r")
    var msEmbed:String ?= null
)
