/*
 * Maps a DrawingML path list for XML (de)serialization, reading each a:path child element into one
 * MSPath2D entry of msPaths.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSPath2DList(@XmlSerialName("path", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
                        var msPaths: List<MSPath2D>? = null)
