/*
 * Wraps at most one MSGraphicFrameExtension, serialized by xmlutil under the name ext in the wp
 * namespace; a missing ext leaves it null.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSGraphicFrameExtensionList(@XmlSerialName(value="ext",namespace="http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", prefix="wp") val msGraphicFrameExtension:MSGraphicFrameExtension?=null)
