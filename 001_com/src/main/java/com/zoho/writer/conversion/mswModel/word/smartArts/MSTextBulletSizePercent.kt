/*
 * Binds the DrawingML a:buSzPct element and its val attribute for XML serialization.
 */
package com.zoho.writer.conversion.mswModel.word.smartArts

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * The value stays unparsed text, so any attribute content decodes unchanged.
 */
@Serializable
@XmlSerialName("buSzPct", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
data class MSTextBulletSizePercent(@XmlElement(false) @XmlSerialName("val","","") val value: String)
