/*
 * Models one DrawingML system color from a theme as a kotlinx.serialization class that the xmlutil
 * format reads and writes. The unqualified names val and lastClr copy the sysClr element's
 * attributes of those names as plain strings. Every other property sits in the DrawingML main
 * namespace under the prefix a and stands for one color transform applied to that base color. All
 * properties are nullable and default to null, so the decoder can build an empty instance, and any
 * transform absent from the source stays null. No logic runs here: callers read and set the
 * mutable fields directly.
 */
package com.zoho.writer.conversion.mswModel.word.theme

import com.zoho.writer.conversion.mswModel.word.MSVal
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Transforms take two shapes. Tint, shade, and the alpha, hue, sat, lum, red, green and blue
 * groups with their Off and Mod variants use MSVal. Comp, inv, gray, gamma and invGamma are plain
 * strings, matching DrawingML, where those five elements carry no val attribute. The generated
 * serializer handles properties in declaration order, so reordering them changes the order of the
 * written output. Being a data class, equality and copy cover all thirty properties. Because every
 * field is a var, changing one after the instance is placed in a hash-based set or map changes its
 * hash code.
 */
@Serializable
data class MSSysClr(
    @XmlSerialName(value = "val", namespace = "", prefix = "")
    var value: String? = null,

    @XmlSerialName(value = "lastClr", namespace = "", prefix = "")
    var lastClr: String? = null,

    @XmlSerialName(value = "tint", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    var msTint: MSVal? = null,

    @XmlSerialName(value = "shade", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    var msShade: MSVal? = null,

    @XmlSerialName(value = "comp", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    var msComp: String? = null,

    @XmlSerialName(value = "inv", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    var msInv: String? = null,

    @XmlSerialName(value = "gray", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    var msGray: String? = null,

    @XmlSerialName(value = "alpha", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    var msAlpha: MSVal? = null,

    @XmlSerialName(value = "alphaOff", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    var msAlphaOff: MSVal? = null,

    @XmlSerialName(value = "alphaMod", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    var msAlphaMod: MSVal? = null,

    @XmlSerialName(value = "hue", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    var msHue: MSVal? = null,

    @XmlSerialName(value = "hueOff", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    var msHueOff: MSVal? = null,

    @XmlSerialName(value = "hueMod", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    var msHueMod: MSVal? = null,

    @XmlSerialName(value = "sat", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    var msSat: MSVal? = null,

    @XmlSerialName(value = "satOff", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    var msSatOff: MSVal? = null,

    @XmlSerialName(value = "satMod", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    var msSatMod: MSVal? = null,

    @XmlSerialName(value = "lum", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    var msLum: MSVal? = null,

    @XmlSerialName(value = "lumOff", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    var msLumOff: MSVal? = null,

    @XmlSerialName(value = "lumMod", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    var msLumMod: MSVal? = null,

    @XmlSerialName(value = "red", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    var msRed: MSVal? = null,

    @XmlSerialName(value = "redOff", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    var msRedOff: MSVal? = null,

    @XmlSerialName(value = "redMod", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    var msRedMod: MSVal? = null,

    @XmlSerialName(value = "green", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    var msGreen: MSVal? = null,

    @XmlSerialName(value = "greenOff", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    var msGreenOff: MSVal? = null,

    @XmlSerialName(value = "greenMod", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    var msGreenMod: MSVal? = null,

    @XmlSerialName(value = "blue", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    var msBlue: MSVal? = null,

    @XmlSerialName(value = "blueOff", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    var msBlueOff: MSVal? = null,

    @XmlSerialName(value = "blueMod", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    var msBlueMod: MSVal? = null,

    @XmlSerialName(value = "gamma", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    var msGamma: String? = null,

    @XmlSerialName(value = "invGamma", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    var msInvGamma: String? = null,
)
