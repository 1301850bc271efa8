/*
 * Models one cs:variation element of a chart color style, binding each DrawingML color transform
 * child in the a: namespace to a nullable property, so an absent element decodes as null. Most
 * transforms hold an MSVal, while gamma, invGamma, inv, comp and gray use MSColorTransformStub
 * instead. Callers decode variations through kotlinx.serialization with xmlutil, then use
 * hasTransforms to tell whether a variation changes a color at all. NONE gives a ready instance
 * with nothing set.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import com.zoho.writer.conversion.mswModel.word.MSVal
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * One style variation from a chartStyle chart color variation style.
 *
 * Each property is an optional DrawingML color transform; all default to null.
 */
@Serializable
@XmlSerialName("variation", "http://schemas.microsoft.com/office/drawing/2012/chartStyle", prefix = "cs")
data class MSColorVariation(
    @XmlSerialName("lumMod", "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a") val lumMod: MSVal? = null,
    @XmlSerialName("lumOff", "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a") val lumOff: MSVal? = null,
    @XmlSerialName("lum", "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a") val lum: MSVal? = null,
    @XmlSerialName("tint", "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a") val tint: MSVal? = null,
    @XmlSerialName("shade", "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a") val shade: MSVal? = null,
    @XmlSerialName("satMod", "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a") val satMod: MSVal? = null,
    @XmlSerialName("satOff", "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a") val satOff: MSVal? = null,
    @XmlSerialName("sat", "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a") val sat: MSVal? = null,
    @XmlSerialName("hueMod", "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a") val hueMod: MSVal? = null,
    @XmlSerialName("hueOff", "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a") val hueOff: MSVal? = null,
    @XmlSerialName("hue", "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a") val hue: MSVal? = null,
    @XmlSerialName("red", "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a") val red: MSVal? = null,
    @XmlSerialName("redOff", "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a") val redOff: MSVal? = null,
    @XmlSerialName("redMod", "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a") val redMod: MSVal? = null,
    @XmlSerialName("green", "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a") val green: MSVal? = null,
    @XmlSerialName("greenOff", "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a") val greenOff: MSVal? = null,
    @XmlSerialName("greenMod", "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a") val greenMod: MSVal? = null,
    @XmlSerialName("blue", "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a") val blue: MSVal? = null,
    @XmlSerialName("blueOff", "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a") val blueOff: MSVal? = null,
    @XmlSerialName("blueMod", "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a") val blueMod: MSVal? = null,
    @XmlSerialName("alpha", "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a") val alpha: MSVal? = null,
    @XmlSerialName("alphaMod", "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a") val alphaMod: MSVal? = null,
    @XmlSerialName("alphaOff", "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a") val alphaOff: MSVal? = null,
    @XmlSerialName("gamma", "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a") val gamma: MSColorTransformStub? = null,
    @XmlSerialName("invGamma", "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a") val invGamma: MSColorTransformStub? = null,
    @XmlSerialName("inv", "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a") val inv: MSColorTransformStub? = null,
    @XmlSerialName("comp", "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a") val comp: MSColorTransformStub? = null,
    @XmlSerialName("gray", "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a") val gray: MSColorTransformStub? = null
) {
    // Returns true as soon as any one of the 28 constructor properties is non-null, checked left
    // to right with short-circuit OR, so a variation holding only lumMod yields true, while one
    // decoded from an empty cs:variation element, with every property at its null default, yields
    // false. The chain names each property by hand, so a property added to the constructor but not
    // to this expression would be ignored here.
    fun hasTransforms(): Boolean =
        lumMod != null || lumOff != null || lum != null || tint != null || shade != null ||
            satMod != null || satOff != null || sat != null || hueMod != null || hueOff != null ||
            hue != null || red != null || redOff != null || redMod != null || green != null ||
            greenOff != null || greenMod != null || blue != null || blueOff != null || blueMod != null ||
            alpha != null || alphaMod != null || alphaOff != null || gamma != null || invGamma != null ||
            inv != null || comp != null || gray != null

    // Holds the shared empty variation used where a variation with no transforms is needed.
    companion object {
        /**
         * Built with every default, so all 28 properties are null and hasTransforms returns false.
         * Because data class equality compares all constructor properties, any variation decoded
         * with no transform children equals NONE.
         */
        val NONE: MSColorVariation = MSColorVariation()
    }
}
