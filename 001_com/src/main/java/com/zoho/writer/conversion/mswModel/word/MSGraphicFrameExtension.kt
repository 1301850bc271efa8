/*
 * Serializable model holding one optional uri attribute in the wp drawing namespace, decoded as
 * null when missing.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSGraphicFrameExtension(
    @XmlSerialName("uri", "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", "wp")
    val msGraphicFrameExtensionURI: String? = null
)
