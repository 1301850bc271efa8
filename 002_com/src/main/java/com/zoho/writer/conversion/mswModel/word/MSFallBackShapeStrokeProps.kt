package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

// VML <v:stroke> element of a fallback shape.
@Serializable
@XmlSerialName(value = "stroke", namespace = "urn:schemas-microsoft-com:vml", prefix = "v")
data class MSFallBackShapeStrokeProps(
    @XmlSerialName("id", "urn:schemas-microsoft-com:vml", "v")
    var id : String? = null,
    @XmlSerialName("on", "urn:schemas-microsoft-com:vml", "v")
    var stroked : MSTrueFalse? = null,
    @XmlSerialName("weight", "urn:schemas-microsoft-com:vml", "v")
    var weight : String? = null,
    @XmlSerialName("color", "urn:schemas-microsoft-com:vml", "v")
    var color : String? = null,
    @XmlSerialName("opacity", "urn:schemas-microsoft-com:vml", "v")
    var opacity : String? = "1.0",
    @XmlSerialName("linestyle", "urn:schemas-microsoft-com:vml", "v")
    var lineStyle : StrokeStyle? = StrokeStyle.Single,
    @XmlSerialName("joinstyle", "urn:schemas-microsoft-com:vml", "v")
    var joinStyle : StrokeJoinStyle? = StrokeJoinStyle.Round,
    @XmlSerialName("endcap", "urn:schemas-microsoft-com:vml", "v")
    var endCap : StrokeEndCapStyle? = StrokeEndCapStyle.Round,
    @XmlSerialName("dashstyle", "urn:schemas-microsoft-com:vml", "v")
    var dashStyle : String? = "solid",
    @XmlSerialName("filltype", "urn:schemas-microsoft-com:vml", "v")
    var fillType : StrokeFillTypeStyle? = StrokeFillTypeStyle.Solid,
    @XmlSerialName("src", "urn:schemas-microsoft-com:vml", "v")
    var src : String? = null,
    @XmlSerialName("imageaspect", "urn:schemas-microsoft-com:vml", "v")
    var imageAspect : MSShapeFallBackAspect? = null,
    @XmlSerialName("imagesize", "urn:schemas-microsoft-com:vml", "v")
    var imageSize : String? = "auto",
    @XmlSerialName("imagealignshape", "urn:schemas-microsoft-com:vml", "v")
    var imageAlignShape : MSTrueFalse? = MSTrueFalse.True,
    @XmlSerialName("color2", "urn:schemas-microsoft-com:vml", "v")
    var color2 : String? = null,
    @XmlSerialName("startarrow", "urn:schemas-microsoft-com:vml", "v")
    var startArrow : StrokeStartArrow? = null,
    @XmlSerialName("startarrowwidth", "urn:schemas-microsoft-com:vml", "v")
    var startArrowWidth : StrokeStartArrowWidth? = null,
    @XmlSerialName("startarrowlength", "urn:schemas-microsoft-com:vml", "v")
    var startArrowLength : StrokeStartArrowLength? = null,
    @XmlSerialName("endarrow", "urn:schemas-microsoft-com:vml", "v")
    var endArrow : StrokeStartArrow? = null,
    @XmlSerialName("endarrowwidth", "urn:schemas-microsoft-com:vml", "v")
    var endArrowWidth : StrokeStartArrowWidth? = null,
    @XmlSerialName("endarrowlength", "urn:schemas-microsoft-com:vml", "v")
    var endArrowLength : StrokeStartArrowLength? = null,
    @XmlSerialName("insetpen", "urn:schemas-microsoft-com:vml", "v")
    var insetPen : MSTrueFalse? = MSTrueFalse.True,
    @XmlSerialName("relid", "urn:schemas-microsoft-com:office:office", "o")
    var relid: String? = null,
) : MSFallBackShapeElements
