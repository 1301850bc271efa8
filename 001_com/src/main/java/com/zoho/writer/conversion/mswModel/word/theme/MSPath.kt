/*
 * Maps a DrawingML path element through xmlutil, reading its unprefixed path value as a string and
 * an a:fillToRect child as MSFillToRect.
 */
package com.zoho.writer.conversion.mswModel.word.theme

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSPath(
    @XmlSerialName("path", "", "")
    var msPath: String? = null,
    @XmlSerialName("fillToRect", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msFillToRect: MSFillToRect? = null
)
