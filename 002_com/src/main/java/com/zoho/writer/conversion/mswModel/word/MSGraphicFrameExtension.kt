/*
 * Carries one optional string, serialized by xmlutil under the name uri in the wp namespace, and
 * null when that value is absent.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSGraphicFrameExtension(@XmlSerialName(value="uri",namespace="http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", prefix="wp") val msGraphicFrameExtensionURI:String?=null)
