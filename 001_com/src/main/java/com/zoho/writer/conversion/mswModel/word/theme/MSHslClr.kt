/*
 * Models an HSL colour from a DrawingML theme so that kotlinx.serialization can read and write it
 * through xmlutil. The unqualified hue, sat and lum strings hold the base colour. Every other
 * property is bound to the DrawingML main namespace with prefix "a" and holds an optional
 * transform applied to that colour. Most transforms carry their value in an MSVal, while comp,
 * inv, gray, gamma and invGamma are plain strings. Every property is nullable and defaults to
 * null, so any part missing from the input stays null and a default-constructed instance is empty.
 */
package com.zoho.writer.conversion.mswModel.word.theme

import com.zoho.writer.conversion.mswModel.word.MSVal
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * The local names hue, sat and lum each appear twice. The namespace argument alone keeps them
 * apart: it is empty for the base values and the DrawingML URI for msHue, msSat and msLum, so
 * giving both the same namespace would make their serial names collide. Declaration order sets the
 * order in which the serializer emits the properties. Because the properties are vars, a parsed
 * colour can be changed in place before it is written back. Data-class equality and copy cover
 * every property.
 */
@Serializable
data class MSHslClr(
    @XmlSerialName("hue","","") var hue:String? = null,
    @XmlSerialName("sat","","") var sat:String? = null,
    @XmlSerialName("lum","","") var lum:String? = null,
    @XmlSerialName("tint", "http://schemas.openxmlformats.org/drawingml/2006/main","a") var msTint: MSVal? = null,
    @XmlSerialName("shade", "http://schemas.openxmlformats.org/drawingml/2006/main","a") var msShade:MSVal? = null,
    @XmlSerialName("comp", "http://schemas.openxmlformats.org/drawingml/2006/main","a") var msComp:String? = null,
    @XmlSerialName("inv", "http://schemas.openxmlformats.org/drawingml/2006/main","a") var msInv:String? = null,
    @XmlSerialName("gray", "http://schemas.openxmlformats.org/drawingml/2006/main","a") var msGray:String? = null,
    @XmlSerialName("alpha", "http://schemas.openxmlformats.org/drawingml/2006/main","a") var msAlpha:MSVal? = null,
    @XmlSerialName("alphaOff", "http://schemas.openxmlformats.org/drawingml/2006/main","a") var msAlphaOff:MSVal? = null,
    @XmlSerialName("alphaMod", "http://schemas.openxmlformats.org/drawingml/2006/main","a") var msAlphaMod:MSVal? = null,
    @XmlSerialName("hue", "http://schemas.openxmlformats.org/drawingml/2006/main","a") var msHue:MSVal? = null,
    @XmlSerialName("hueOff", "http://schemas.openxmlformats.org/drawingml/2006/main","a") var msHueOff:MSVal? = null,
    @XmlSerialName("hueMod", "http://schemas.openxmlformats.org/drawingml/2006/main","a") var msHueMod:MSVal? = null,
    @XmlSerialName("sat", "http://schemas.openxmlformats.org/drawingml/2006/main","a") var msSat:MSVal? = null,
    @XmlSerialName("satOff", "http://schemas.openxmlformats.org/drawingml/2006/main","a") var msSatOff:MSVal? = null,
    @XmlSerialName("satMod", "http://schemas.openxmlformats.org/drawingml/2006/main","a") var msSatMod:MSVal? = null,
    @XmlSerialName("lum", "http://schemas.openxmlformats.org/drawingml/2006/main","a") var msLum:MSVal? = null,
    @XmlSerialName("lumOff", "http://schemas.openxmlformats.org/drawingml/2006/main","a") var msLumOff:MSVal? = null,
    @XmlSerialName("lumMod", "http://schemas.openxmlformats.org/drawingml/2006/main","a") var msLumMod:MSVal? = null,
    @XmlSerialName("red", "http://schemas.openxmlformats.org/drawingml/2006/main","a") var msRed:MSVal? = null,
    @XmlSerialName("redOff", "http://schemas.openxmlformats.org/drawingml/2006/main","a") var msRedOff:MSVal? = null,
    @XmlSerialName("redMod", "http://schemas.openxmlformats.org/drawingml/2006/main","a") var msRedMod:MSVal? = null,
    @XmlSerialName("green", "http://schemas.openxmlformats.org/drawingml/2006/main","a") var msGreen:MSVal? = null,
    @XmlSerialName("greenOff", "http://schemas.openxmlformats.org/drawingml/2006/main","a") var msGreenOff:MSVal? = null,
    @XmlSerialName("greenMod", "http://schemas.openxmlformats.org/drawingml/2006/main","a") var msGreenMod:MSVal? = null,
    @XmlSerialName("blue", "http://schemas.openxmlformats.org/drawingml/2006/main","a") var msBlue:MSVal? = null,
    @XmlSerialName("blueOff", "http://schemas.openxmlformats.org/drawingml/2006/main","a") var msBlueOff:MSVal? = null,
    @XmlSerialName("blueMod", "http://schemas.openxmlformats.org/drawingml/2006/main","a") var msBlueMod:MSVal? = null,
    @XmlSerialName("gamma", "http://schemas.openxmlformats.org/drawingml/2006/main","a") var msGamma:String? = null,
    @XmlSerialName("invGamma", "http://schemas.openxmlformats.org/drawingml/2006/main","a") var msInvGamma:String? = null
)
