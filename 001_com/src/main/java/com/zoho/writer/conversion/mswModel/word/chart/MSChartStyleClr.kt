/*
 * Maps a chart-style color element (cs:styleClr) to and from XML through kotlinx.serialization
 * with xmlutil. The color itself comes from the `val` attribute. Optional DrawingML child elements
 * in the "a" namespace adjust it: luminance, saturation, hue, per-channel RGB and alpha values are
 * read as MSVal, while gamma, invGamma, inv, comp and gray are typed as MSColorTransformStub.
 * Every property defaults to null, so a styleClr carrying any subset of these children can be
 * decoded, and callers must null-check each one. The only derived value, isAutoColor, is computed
 * from the attribute alone.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import com.zoho.writer.conversion.mswModel.word.MSVal
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName("styleClr", "http://schemas.microsoft.com/office/drawing/2012/chartStyle", "cs")
data class MSChartStyleClr(
    @XmlElement(false)
    @XmlSerialName("val", "", "")
    val value: String? = null,
    @XmlSerialName("lumMod", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val lumMod: MSVal? = null,
    @XmlSerialName("lumOff", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val lumOff: MSVal? = null,
    @XmlSerialName("lum", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val lum: MSVal? = null,
    @XmlSerialName("tint", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val tint: MSVal? = null,
    @XmlSerialName("shade", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val shade: MSVal? = null,
    @XmlSerialName("satMod", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val satMod: MSVal? = null,
    @XmlSerialName("satOff", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val satOff: MSVal? = null,
    @XmlSerialName("sat", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val sat: MSVal? = null,
    @XmlSerialName("hueMod", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val hueMod: MSVal? = null,
    @XmlSerialName("hueOff", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val hueOff: MSVal? = null,
    @XmlSerialName("hue", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val hue: MSVal? = null,
    @XmlSerialName("red", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val red: MSVal? = null,
    @XmlSerialName("redOff", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val redOff: MSVal? = null,
    @XmlSerialName("redMod", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val redMod: MSVal? = null,
    @XmlSerialName("green", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val green: MSVal? = null,
    @XmlSerialName("greenOff", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val greenOff: MSVal? = null,
    @XmlSerialName("greenMod", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val greenMod: MSVal? = null,
    @XmlSerialName("blue", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val blue: MSVal? = null,
    @XmlSerialName("blueOff", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val blueOff: MSVal? = null,
    @XmlSerialName("blueMod", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val blueMod: MSVal? = null,
    @XmlSerialName("alpha", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val alpha: MSVal? = null,
    @XmlSerialName("alphaMod", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val alphaMod: MSVal? = null,
    @XmlSerialName("alphaOff", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val alphaOff: MSVal? = null,
    @XmlSerialName("gamma", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val gamma: MSColorTransformStub? = null,
    @XmlSerialName("invGamma", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val invGamma: MSColorTransformStub? = null,
    @XmlSerialName("inv", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val inv: MSColorTransformStub? = null,
    @XmlSerialName("comp", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val comp: MSColorTransformStub? = null,
    @XmlSerialName("gray", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val gray: MSColorTransformStub? = null,
) {
    // This computed getter has no backing field, so kotlinx.serialization neither reads nor writes
    // it. The comparison is exact and case-sensitive: "auto" gives true, while "Auto", any other
    // string or a missing attribute (null) gives false, whatever transform children are present.
    val isAutoColor: Boolean
        get() = value == "auto"
}
