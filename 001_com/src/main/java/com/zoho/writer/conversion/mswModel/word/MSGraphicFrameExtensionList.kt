/*
 * Wraps at most one ext child element, decoded into MSGraphicFrameExtension under the wp drawing
 * namespace, and null when that element is absent.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSGraphicFrameExtensionList(
    @XmlSerialName("ext", "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", "wp")
    var msGraphicFrameExtension: MSGraphicFrameExtension? = null
)
