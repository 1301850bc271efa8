/*
 * Models a DrawingML blipFill element for xmlutil, with optional blip, srcRect and stretch
 * children in the DrawingML main namespace.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * msBlip cannot be reassigned after construction, unlike the source rectangle and stretch fields.
 */
@Serializable
data class MSBlipFill(
    @XmlSerialName("blip", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val msBlip: MSBlip? = null,
    @XmlSerialName("srcRect", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msSrcRect:MSSrcRect ?= null,
    @XmlSerialName("stretch", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msStretch:MSStretch ?= null
)
