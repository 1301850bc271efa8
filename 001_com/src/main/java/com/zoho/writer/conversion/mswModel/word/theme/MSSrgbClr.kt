/*
 * Holds one XML color element as a Kotlin object for kotlinx.serialization with the xmlutil
 * format, so a parsed color and one written back share the same shape. The color value itself sits
 * in "val", bound with an empty namespace and prefix so it is read and written unqualified. Every
 * other property is bound to a name in the DrawingML main namespace under the "a" prefix. Together
 * these cover tint, shade, complement, inverse, gray, alpha, hue, saturation, luminance, the red,
 * green and blue channels, and the gamma settings. Properties of type MSVal are nested objects, so
 * xmlutil maps them to child elements whose content MSVal itself defines. The String-typed
 * properties are primitives, so xmlutil's default treats them as attributes.
 */
package com.zoho.writer.conversion.mswModel.word.theme

import com.zoho.writer.conversion.mswModel.word.MSVal
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every property is nullable and defaults to null, so any attribute or child that is missing from
 * the input simply stays null instead of failing decoding. Callers must therefore null-check each
 * field before use. Properties are encoded in declaration order, so reordering them changes the
 * order of children in the written XML. They are vars, which lets code adjust a parsed color in
 * place before it is serialized again. Because this is a data class, two instances with equal
 * field values compare equal, which allows comparing parsed colors directly.
 */
@Serializable
data class MSSrgbClr (
    @XmlSerialName(value="val", namespace = "", prefix = "")
    var msValue: String? = null,

    @XmlSerialName(value = "tint",namespace = "http://schemas.openxmlformats.org/drawingml/2006/main","a")
    var msTint: MSVal? = null,

    @XmlSerialName(value = "shade",namespace = "http://schemas.openxmlformats.org/drawingml/2006/main","a")
    var msShade: MSVal? = null,

    @XmlSerialName(value = "comp",namespace = "http://schemas.openxmlformats.org/drawingml/2006/main","a")
    var msComp: String? = null,

    @XmlSerialName(value = "inv",namespace = "http://schemas.openxmlformats.org/drawingml/2006/main","a")
    var msInv: String? = null,

    @XmlSerialName(value = "gray",namespace = "http://schemas.openxmlformats.org/drawingml/2006/main","a")
    var msGray: String? = null,

    @XmlSerialName(value = "alpha",namespace = "http://schemas.openxmlformats.org/drawingml/2006/main","a")
    var msAlpha: MSVal? = null,

    @XmlSerialName(value = "alphaOff",namespace = "http://schemas.openxmlformats.org/drawingml/2006/main","a")
    var msAlphaOff: MSVal? = null,

    @XmlSerialName(value = "alphaMod",namespace = "http://schemas.openxmlformats.org/drawingml/2006/main","a")
    var msAlphaMod: MSVal? = null,

    @XmlSerialName(value = "hue",namespace = "http://schemas.openxmlformats.org/drawingml/2006/main","a")
    var msHue: MSVal? = null,

    @XmlSerialName(value = "hueOff",namespace = "http://schemas.openxmlformats.org/drawingml/2006/main","a")
    var msHueOff: MSVal? = null,

    @XmlSerialName(value = "hueMod",namespace = "http://schemas.openxmlformats.org/drawingml/2006/main","a")
    var msHueMod: MSVal? = null,

    @XmlSerialName(value = "sat",namespace = "http://schemas.openxmlformats.org/drawingml/2006/main","a")
    var msSat: MSVal? = null,

    @XmlSerialName(value = "satOff",namespace = "http://schemas.openxmlformats.org/drawingml/2006/main","a")
    var msSatOff: MSVal? = null,

    @XmlSerialName(value = "satMod",namespace = "http://schemas.openxmlformats.org/drawingml/2006/main","a")
    var msSatMod: MSVal? = null,

    @XmlSerialName(value = "lum",namespace = "http://schemas.openxmlformats.org/drawingml/2006/main","a")
    var msLum: MSVal? = null,

    @XmlSerialName(value = "lumOff",namespace = "http://schemas.openxmlformats.org/drawingml/2006/main","a")
    var msLumOff: MSVal? = null,

    @XmlSerialName(value = "lumMod",namespace = "http://schemas.openxmlformats.org/drawingml/2006/main","a")
    var msLumMod: MSVal? = null,


    @XmlSerialName(value = "red",namespace = "http://schemas.openxmlformats.org/drawingml/2006/main","a")
    var msRed: MSVal? = null,

    @XmlSerialName(value = "redOff",namespace = "http://schemas.openxmlformats.org/drawingml/2006/main","a")
    var msRedOff: MSVal? = null,

    @XmlSerialName(value = "redMod",namespace = "http://schemas.openxmlformats.org/drawingml/2006/main","a")
    var msRedMod: MSVal? = null,

    @XmlSerialName(value = "green",namespace = "http://schemas.openxmlformats.org/drawingml/2006/main","a")
    var msGreen: MSVal? = null,

    @XmlSerialName(value = "greenOff",namespace = "http://schemas.openxmlformats.org/drawingml/2006/main","a")
    var msGreenOff: MSVal? = null,

    @XmlSerialName(value = "greenMod",namespace = "http://schemas.openxmlformats.org/drawingml/2006/main","a")
    var msGreenMod: MSVal? = null,

    @XmlSerialName(value = "blue",namespace = "http://schemas.openxmlformats.org/drawingml/2006/main","a")
    var msBlue: MSVal? = null,

    @XmlSerialName(value = "blueOff",namespace = "http://schemas.openxmlformats.org/drawingml/2006/main","a")
    var msBlueOff: MSVal? = null,

    @XmlSerialName(value = "blueMod",namespace = "http://schemas.openxmlformats.org/drawingml/2006/main","a")
    var msBlueMod: MSVal? = null,

    @XmlSerialName(value = "gamma",namespace = "http://schemas.openxmlformats.org/drawingml/2006/main","a")
    var msGamma: String? = null,

    @XmlSerialName(value = "invGamma",namespace = "http://schemas.openxmlformats.org/drawingml/2006/main","a")
    var msInvGamma: String? = null
)
