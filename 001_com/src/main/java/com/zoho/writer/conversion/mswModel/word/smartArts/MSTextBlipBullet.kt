/*
 * Holds a picture bullet, read from a child a:blip element into MSBlip.
 */
package com.zoho.writer.conversion.mswModel.word.smartArts

import com.zoho.writer.conversion.mswModel.word.MSBlip
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Because msBlip defaults to null, decoding still succeeds when no a:blip child exists.
 */
@Serializable
data class MSTextBlipBullet(
    @XmlSerialName(value = "blip", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    val msBlip:MSBlip?=null
)
