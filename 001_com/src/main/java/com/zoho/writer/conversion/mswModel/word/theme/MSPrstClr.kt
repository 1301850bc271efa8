/*
 * Holds one colour element of a Word theme as a serializable data class, for the xmlutil XML
 * format from kotlinx.serialization to read and write. There is no logic here: the annotations map
 * each property to an XML name. The val name is set with an empty namespace and prefix, so it
 * stays unqualified. Every other name is bound to the DrawingML main namespace with prefix a.
 * Together these names cover the colour adjustments for tint, shade, complement, inverse, gray,
 * alpha, hue, saturation, luminance, the red, green and blue channels, and gamma.
 */
package com.zoho.writer.conversion.mswModel.word.theme

import com.zoho.writer.conversion.mswModel.word.MSVal
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every one of the 29 constructor properties defaults to null, so the class can be built with no
 * arguments and a decoded element leaves any missing name as null. Fifteen-plus adjustments typed
 * MSVal are read and written through that class's own serializer, while comp, inv, gray, gamma and
 * invGamma are kept as plain strings. The generated serializer follows declaration order, so
 * moving a parameter changes the order of the XML it writes and breaks any positional constructor
 * call. The properties are vars and take part in the data class's equals and hashCode, so changing
 * one while the object is a map key or in a set hides it from lookups.
 */
@Serializable
data class MSPrstClr(@XmlSerialName(
    "val",
    namespace = "",
    prefix = ""
) var msValue: String?=null,
                     @XmlSerialName(
                         "tint",
                         namespace = "http://schemas.openxmlformats.org/drawingml/2006/main",
                         prefix = "a"
                     ) var msTint: MSVal?=null,
                     @XmlSerialName(
                         "shade",
                         namespace = "http://schemas.openxmlformats.org/drawingml/2006/main",
                         prefix = "a"
                     ) var msShade: MSVal?=null,
                     @XmlSerialName(
                         "comp",
                         namespace = "http://schemas.openxmlformats.org/drawingml/2006/main",
                         prefix = "a"
                     ) var msComp: String?=null,
                     @XmlSerialName(
                         "inv",
                         namespace = "http://schemas.openxmlformats.org/drawingml/2006/main",
                         prefix = "a"
                     ) var msInv: String?=null,
                     @XmlSerialName(
                         "gray",
                         namespace = "http://schemas.openxmlformats.org/drawingml/2006/main",
                         prefix = "a"
                     ) var msGray: String?=null,
                     @XmlSerialName(
                         "alpha",
                         namespace = "http://schemas.openxmlformats.org/drawingml/2006/main",
                         prefix = "a"
                     ) var msAlpha: MSVal?=null,
                     @XmlSerialName(
                         "alphaOff",
                         namespace = "http://schemas.openxmlformats.org/drawingml/2006/main",
                         prefix = "a"
                     ) var msAlphaOff: MSVal?=null,
                     @XmlSerialName(
                         "alphaMod",
                         namespace = "http://schemas.openxmlformats.org/drawingml/2006/main",
                         prefix = "a"
                     ) var msAlphaMod: MSVal?=null,
                     @XmlSerialName(
                         "hue",
                         namespace = "http://schemas.openxmlformats.org/drawingml/2006/main",
                         prefix = "a"
                     ) var msHue: MSVal?=null,
                     @XmlSerialName(
                         "hueOff",
                         namespace = "http://schemas.openxmlformats.org/drawingml/2006/main",
                         prefix = "a"
                     ) var msHueOff: MSVal?=null,
                     @XmlSerialName(
                         "hueMod",
                         namespace = "http://schemas.openxmlformats.org/drawingml/2006/main",
                         prefix = "a"
                     ) var msHueMod: MSVal?=null,
                     @XmlSerialName(
                         "sat",
                         namespace = "http://schemas.openxmlformats.org/drawingml/2006/main",
                         prefix = "a"
                     ) var msSat: MSVal?=null,
                     @XmlSerialName(
                         "satOff",
                         namespace = "http://schemas.openxmlformats.org/drawingml/2006/main",
                         prefix = "a"
                     ) var msSatOff: MSVal?=null,
                     @XmlSerialName(
                         "satMod",
                         namespace = "http://schemas.openxmlformats.org/drawingml/2006/main",
                         prefix = "a"
                     ) var msSatMod: MSVal?=null,
                     @XmlSerialName(
                         "lum",
                         namespace = "http://schemas.openxmlformats.org/drawingml/2006/main",
                         prefix = "a"
                     ) var msLum: MSVal?=null,
                     @XmlSerialName(
                         "lumOff",
                         namespace = "http://schemas.openxmlformats.org/drawingml/2006/main",
                         prefix = "a"
                     ) var msLumOff: MSVal?=null,
                     @XmlSerialName(
                         "lumMod",
                         namespace = "http://schemas.openxmlformats.org/drawingml/2006/main",
                         prefix = "a"
                     ) var msLumMod: MSVal?=null,
                     @XmlSerialName(
                         "red",
                         namespace = "http://schemas.openxmlformats.org/drawingml/2006/main",
                         prefix = "a"
                     ) var msRed: MSVal?=null,
                     @XmlSerialName(
                         "redOff",
                         namespace = "http://schemas.openxmlformats.org/drawingml/2006/main",
                         prefix = "a"
                     ) var msRedOff: MSVal?=null,
                     @XmlSerialName(
                         "redMod",
                         namespace = "http://schemas.openxmlformats.org/drawingml/2006/main",
                         prefix = "a"
                     ) var msRedMod: MSVal?=null,
                     @XmlSerialName(
                         "green",
                         namespace = "http://schemas.openxmlformats.org/drawingml/2006/main",
                         prefix = "a"
                     ) var msGreen: MSVal?=null,
                     @XmlSerialName(
                         "greenOff",
                         namespace = "http://schemas.openxmlformats.org/drawingml/2006/main",
                         prefix = "a"
                     ) var msGreenOff: MSVal?=null,
                     @XmlSerialName(
                         "greenMod",
                         namespace = "http://schemas.openxmlformats.org/drawingml/2006/main",
                         prefix = "a"
                     ) var msGreenMod: MSVal?=null,
                     @XmlSerialName(
                         "blue",
                         namespace = "http://schemas.openxmlformats.org/drawingml/2006/main",
                         prefix = "a"
                     ) var msBlue: MSVal?=null,
                     @XmlSerialName(
                         "blueOff",
                         namespace = "http://schemas.openxmlformats.org/drawingml/2006/main",
                         prefix = "a"
                     ) var msBlueOff: MSVal?=null,
                     @XmlSerialName(
                         "blueMod",
                         namespace = "http://schemas.openxmlformats.org/drawingml/2006/main",
                         prefix = "a"
                     ) var msBlueMod: MSVal?=null,
                     @XmlSerialName(
                         "gamma",
                         namespace = "http://schemas.openxmlformats.org/drawingml/2006/main",
                         prefix = "a"
                     ) var msGamma: String?=null,
                     @XmlSerialName(
                         "invGamma",
                         namespace = "http://schemas.openxmlformats.org/drawingml/2006/main",
                         prefix = "a"
                     ) var msInvGamma: String?=null
)
