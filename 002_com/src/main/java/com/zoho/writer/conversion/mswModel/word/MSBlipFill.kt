/*
 * Models a DrawingML blipFill element for XML serialization, holding its optional blip, srcRect
 * and stretch children in the drawingml main namespace.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Each child defaults to null, so decoding still succeeds when any of those elements is absent.
 */
@Serializable
data class MSBlipFill(
    @XmlSerialName("blip", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val msBlip: MSBlip? = null,
    @XmlSerialName("srcRect", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val msSrcRect: MSSrcRect? = null,
    @XmlSerialName("stretch", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val msStretch: MSStretch? = null

    )
