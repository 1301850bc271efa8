/*
 * Holds one DrawingML scRGB color: its channel values and the optional transforms that adjust
 * them, in a form kotlinx.serialization with the xmlutil format can read and write. The r, g and b
 * names are bound with an empty namespace and no prefix. Every transform is bound to the DrawingML
 * main namespace under prefix a. These are tint, shade, complement, inverse, gray, alpha, hue,
 * saturation, luminance, the red, green and blue channel values with their Off and Mod variants,
 * and gamma and inverse gamma. Nothing here computes a color. Values stay as the decoder produced
 * them, and any arithmetic or ordering of transforms is left to whatever code consumes this
 * object.
 */
package com.zoho.writer.conversion.mswModel.word.theme

import com.zoho.writer.conversion.mswModel.word.MSVal
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Each of the 31 properties is nullable and defaults to null, so a decode leaves any item the XML
 * lacks as null. The r, g and b channels are plain strings with no parsing or range check, so any
 * text passes through unchanged. Being a data class with var properties, equals and copy cover all
 * 31 fields, and any field can be changed after decoding.
 */
@Serializable
data class MSScrgbClr(
    @XmlSerialName("r", "", "")
    var r: String? = null,
    @XmlSerialName("g", "", "")
    var g: String? = null,
    @XmlSerialName("b", "", "")
    var b: String? = null,
    @XmlSerialName("tint", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msTint: MSVal? = null,
    @XmlSerialName("shade", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msShade: MSVal? = null,
    @XmlSerialName("comp", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msComp: String? = null,
    @XmlSerialName("inv", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msInv: String? = null,
    @XmlSerialName("gray", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msGray: String? = null,
    @XmlSerialName("alpha", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msAlpha: MSVal? = null,
    @XmlSerialName("alphaOff", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msAlphaOff: MSVal? = null,
    @XmlSerialName("alphaMod", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msAlphaMod: MSVal? = null,
    @XmlSerialName("hue", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msHue: MSVal? = null,
    @XmlSerialName("hueOff", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msHueOff: MSVal? = null,
    @XmlSerialName("hueMod", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msHueMod: MSVal? = null,
    @XmlSerialName("sat", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msSat: MSVal? = null,
    @XmlSerialName("satOff", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msSatOff: MSVal? = null,
    @XmlSerialName("satMod", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msSatMod: MSVal? = null,
    @XmlSerialName("lum", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msLum: MSVal? = null,
    @XmlSerialName("lumOff", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msLumOff: MSVal? = null,
    @XmlSerialName("lumMod", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msLumMod: MSVal? = null,
    @XmlSerialName("red", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msRed: MSVal? = null,
    @XmlSerialName("redOff", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msRedOff: MSVal? = null,
    @XmlSerialName("redMod", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msRedMod: MSVal? = null,
    @XmlSerialName("green", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msGreen: MSVal? = null,
    @XmlSerialName("greenOff", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msGreenOff: MSVal? = null,
    @XmlSerialName("greenMod", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msGreenMod: MSVal? = null,
    @XmlSerialName("blue", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msBlue: MSVal? = null,
    @XmlSerialName("blueOff", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msBlueOff: MSVal? = null,
    @XmlSerialName("blueMod", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msBlueMod: MSVal? = null,
    @XmlSerialName("gamma", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msGamma: String? = null,
    @XmlSerialName("invGamma", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msInvGamma: String? = null,
)
