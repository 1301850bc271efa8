/*
 * Binds the DrawingML a:buChar element, keeping its char attribute as a string.
 */
package com.zoho.writer.conversion.mswModel.word.smartArts

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * XmlElement(false) with an empty namespace makes the property a plain, unprefixed attribute.
 */
@Serializable
@XmlSerialName("buChar", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
data class MSTextCharBullet(@XmlElement(false) @XmlSerialName("char","","") val char: String)
