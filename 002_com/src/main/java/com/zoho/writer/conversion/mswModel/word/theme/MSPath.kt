/*
 * Maps a DrawingML path element to its unnamespaced path value and an optional fillToRect child
 * from the main drawing namespace.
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
