/*
 * Maps a VML path element to a serializable Kotlin data class, so xmlutil can read and write it
 * with each property bound to a name in the VML namespace under the "v" prefix. It joins the
 * fallback shape element family through the MSFallBackShapeElements interface.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every property is nullable and has a default, so a name missing when decoding keeps its default:
 * limo stays "0,0", the fill, stroke and shadow flags stay True, and the arrow, gradient,
 * text-path and inset-pen flags stay False.
 */
@Serializable
@XmlSerialName("path", "urn:schemas-microsoft-com:vml", prefix = "v")
data class MSFallBackShapePath(
    @XmlSerialName("id", "urn:schemas-microsoft-com:vml", prefix = "v")
    var id: String? = null,

    @XmlSerialName("v", "urn:schemas-microsoft-com:vml", prefix = "v")
    var vertex: String? = null,

    @XmlSerialName("limo", "urn:schemas-microsoft-com:vml", prefix = "v")
    var limo: String? = "0,0",

    @XmlSerialName("textboxrect", "urn:schemas-microsoft-com:vml", prefix = "v")
    var textBoxRectangle: String? = null,

    @XmlSerialName("fillok", "urn:schemas-microsoft-com:vml", prefix = "v")
    var fillOk: MSTrueFalse? = MSTrueFalse.True,

    @XmlSerialName("strokeok", "urn:schemas-microsoft-com:vml", prefix = "v")
    var strokeOk: MSTrueFalse? = MSTrueFalse.True,

    @XmlSerialName("shadowok", "urn:schemas-microsoft-com:vml", prefix = "v")
    var shadowOk: MSTrueFalse? = MSTrueFalse.True,

    @XmlSerialName("arrowok", "urn:schemas-microsoft-com:vml", prefix = "v")
    var arrowOk: MSTrueFalse? = MSTrueFalse.False,

    @XmlSerialName("gradientshapeok", "urn:schemas-microsoft-com:vml", prefix = "v")
    var gradientShapeOk: MSTrueFalse? = MSTrueFalse.False,

    @XmlSerialName("textpathok", "urn:schemas-microsoft-com:vml", prefix = "v")
    var textPathOk: MSTrueFalse? = MSTrueFalse.False,

    @XmlSerialName("insetpenok", "urn:schemas-microsoft-com:vml", prefix = "v")
    var insetPenOk: MSTrueFalse? = MSTrueFalse.False
) : MSFallBackShapeElements {
}
