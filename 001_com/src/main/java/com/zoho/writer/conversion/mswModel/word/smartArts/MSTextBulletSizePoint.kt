/*
 * Binds the DrawingML a:buSzPts element and its val attribute for XML serialization.
 */
package com.zoho.writer.conversion.mswModel.word.smartArts

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * The value is an Int, so decoding fails on non-integer attribute text.
 */
@Serializable
@XmlSerialName("buSzPts", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
data class MSTextBulletSizePoint(@XmlElement(false) @XmlSerialName("val","","") val value: Int)
