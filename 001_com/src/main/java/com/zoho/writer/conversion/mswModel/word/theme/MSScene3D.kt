/*
 * Models a DrawingML 3D scene's optional camera and lightRig children for xmlutil XML
 * (de)serialization.
 */
package com.zoho.writer.conversion.mswModel.word.theme

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Absent children deserialize as null through the defaults.
 */
@Serializable
data class MSScene3D(@XmlSerialName("camera", "http://schemas.openxmlformats.org/drawingml/2006/main","a")var msCamera: MSCamera? = null,
                     @XmlSerialName("lightRig", "http://schemas.openxmlformats.org/drawingml/2006/main","a")var msLightRig: MSLightRig? = null)
