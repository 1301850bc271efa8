package com.zoho.writer.conversion.mswModel.word.theme

import com.zoho.writer.conversion.mswModel.word.MSVal
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Maps a DrawingML preset colour element: the colour name sits in the unprefixed val attribute,
 * while every transform is declared in the DrawingML main namespace under the a prefix.
 */
@Serializable
data class MSPrstClr(@XmlSerialName(
    "val",
    nameSpace = "",
    nameSpacePrefix = ""
) var msValue: String?=null,
                     @XmlSerialName(
                         "tint",
                         nameSpace = "http://schemas.openxmlformats.org/drawingml/2006/main",
                         nameSpacePrefix = "a"
                     ) var msTint: MSVal?=null,
                     @XmlSerialName(
                         "shade",
                         nameSpace = "http://schemas.openxmlformats.org/drawingml/2006/main",
                         nameSpacePrefix = "a"
                     ) var msShade: MSVal?=null,
                     @XmlSerialName(
                         "comp",
                         nameSpace = "http://schemas.openxmlformats.org/drawingml/2006/main",
                         nameSpacePrefix = "a"
                     ) var msComp: String?=null,
                     @XmlSerialName(
                         "inv",
                         nameSpace = "http://schemas.openxmlformats.org/drawingml/2006/main",
                         nameSpacePrefix = "a"
                     ) var msInv: String?=null,
                     @XmlSerialName(
                         "gray",
                         nameSpace = "http://schemas.openxmlformats.org/drawingml/2006/main",
                         nameSpacePrefix = "a"
                     ) var msGray: String?=null,
                     @XmlSerialName(
                         "alpha",
                         nameSpace = "http://schemas.openxmlformats.org/drawingml/2006/main",
                         nameSpacePrefix = "a"
                     ) var msAlpha: MSVal?=null,
                     @XmlSerialName(
                         "alphaOff",
                         nameSpace = "http://schemas.openxmlformats.org/drawingml/2006/main",
                         nameSpacePrefix = "a"
                     ) var msAlphaOff: MSVal?=null,
                     @XmlSerialName(
                         "alphaMod",
                         nameSpace = "http://schemas.openxmlformats.org/drawingml/2006/main",
                         nameSpacePrefix = "a"
                     ) var msAlphaMod: MSVal?=null,
                     @XmlSerialName(
                         "hue",
                         nameSpace = "http://schemas.openxmlformats.org/drawingml/2006/main",
                         nameSpacePrefix = "a"
                     ) var msHue: MSVal?=null,
                     @XmlSerialName(
                         "hueOff",
                         nameSpace = "http://schemas.openxmlformats.org/drawingml/2006/main",
                         nameSpacePrefix = "a"
                     ) var msHueOff: MSVal?=null,
                     @XmlSerialName(
                         "hueMod",
                         nameSpace = "http://schemas.openxmlformats.org/drawingml/2006/main",
                         nameSpacePrefix = "a"
                     ) var msHueMod: MSVal?=null,
                     @XmlSerialName(
                         "sat",
                         nameSpace = "http://schemas.openxmlformats.org/drawingml/2006/main",
                         nameSpacePrefix = "a"
                     ) var msSat: MSVal?=null,
                     @XmlSerialName(
                         "satOff",
                         nameSpace = "http://schemas.openxmlformats.org/drawingml/2006/main",
                         nameSpacePrefix = "a"
                     ) var msSatOff: MSVal?=null,
                     @XmlSerialName(
                         "satMod",
                         nameSpace = "http://schemas.openxmlformats.org/drawingml/2006/main",
                         nameSpacePrefix = "a"
                     ) var msSatMod: MSVal?=null,
                     @XmlSerialName(
                         "lum",
                         nameSpace = "http://schemas.openxmlformats.org/drawingml/2006/main",
                         nameSpacePrefix = "a"
                     ) var msLum: MSVal?=null,
                     @XmlSerialName(
                         "lumOff",
                         nameSpace = "http://schemas.openxmlformats.org/drawingml/2006/main",
                         nameSpacePrefix = "a"
                     ) var msLumOff: MSVal?=null,
                     @XmlSerialName(
                         "lumMod",
                         nameSpace = "http://schemas.openxmlformats.org/drawingml/2006/main",
                         nameSpacePrefix = "a"
                     ) var msLumMod: MSVal?=null,
                     @XmlSerialName(
                         "red",
                         nameSpace = "http://schemas.openxmlformats.org/drawingml/2006/main",
                         nameSpacePrefix = "a"
                     ) var msRed: MSVal?=null,
                     @XmlSerialName(
                         "redOff",
                         nameSpace = "http://schemas.openxmlformats.org/drawingml/2006/main",
                         nameSpacePrefix = "a"
                     ) var msRedOff: MSVal?=null,
                     @XmlSerialName(
                         "redMod",
                         nameSpace = "http://schemas.openxmlformats.org/drawingml/2006/main",
                         nameSpacePrefix = "a"
                     ) var msRedMod: MSVal?=null,
                     @XmlSerialName(
                         "green",
                         nameSpace = "http://schemas.openxmlformats.org/drawingml/2006/main",
                         nameSpacePrefix = "a"
                     ) var msGreen: MSVal?=null,
                     @XmlSerialName(
                         "greenOff",
                         nameSpace = "http://schemas.openxmlformats.org/drawingml/2006/main",
                         nameSpacePrefix = "a"
                     ) var msGreenOff: MSVal?=null,
                     @XmlSerialName(
                         "greenMod",
                         nameSpace = "http://schemas.openxmlformats.org/drawingml/2006/main",
                         nameSpacePrefix = "a"
                     ) var msGreenMod: MSVal?=null,
                     @XmlSerialName(
                         "blue",
                         nameSpace = "http://schemas.openxmlformats.org/drawingml/2006/main",
                         nameSpacePrefix = "a"
                     ) var msBlue: MSVal?=null,
                     @XmlSerialName(
                         "blueOff",
                         nameSpace = "http://schemas.openxmlformats.org/drawingml/2006/main",
                         nameSpacePrefix = "a"
                     ) var msBlueOff: MSVal?=null,
                     @XmlSerialName(
                         "blueMod",
                         nameSpace = "http://schemas.openxmlformats.org/drawingml/2006/main",
                         nameSpacePrefix = "a"
                     ) var msBlueMod: MSVal?=null,
                     @XmlSerialName(
                         "gamma",
                         nameSpace = "http://schemas.openxmlformats.org/drawingml/2006/main",
                         nameSpacePrefix = "a"
                     ) var msGamma: String?=null,
                     @XmlSerialName(
                         "invGamma",
                         nameSpace = "http://schemas.openxmlformats.org/drawingml/2006/main",
                         nameSpacePrefix = "a"
                     ) var msInvGamma: String?=null
)
