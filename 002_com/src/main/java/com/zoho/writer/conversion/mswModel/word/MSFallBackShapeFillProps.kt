/*
 * Models one VML fill element as a serializable data class, so the xmlutil serializer can read and
 * write a shape's fill settings as plain properties. Each constructor property is bound to a
 * qualified XML name. Most use the VML namespace with prefix v. opacity2, title and relid use the
 * Office namespace with prefix o, and relationId uses the relationships namespace with prefix r.
 * Every property is a nullable var, so a parsed instance can be edited in place before it is
 * written again. The class plugs into code that handles MSFallBackShapeElements through that
 * interface.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * When an instance is decoded and an attribute is missing, the property takes its Kotlin default
 * rather than null. For example, a fill with no angle gets 0.0 and one with no size gets "auto".
 * The properties id and relationId share the local name id but sit in different namespaces.
 * Because of that, v:id and r:id on the same element fill separate fields without clashing.
 */
@Serializable
@XmlSerialName("fill", "urn:schemas-microsoft-com:vml", "v")
data class MSFallBackShapeFillProps(
        @XmlSerialName("id", "urn:schemas-microsoft-com:vml", "v")
        var id: String? = null,
        @XmlSerialName("type", "urn:schemas-microsoft-com:vml", "v")
        var fillType: MSShapeFallBackFillValueClass? =  null,
        @XmlSerialName("on", "urn:schemas-microsoft-com:vml", "v")
        var fillEnabled: MSTrueFalse? =  null,
        @XmlSerialName("color", "urn:schemas-microsoft-com:vml", "v")
        var color: String? = null,
        @XmlSerialName("opacity", "urn:schemas-microsoft-com:vml", "v")
        var opacity: String? = null,
        @XmlSerialName("color2", "urn:schemas-microsoft-com:vml", "v")
        var secondaryFillColor: String? = "white",
        @XmlSerialName("opacity2", "urn:schemas-microsoft-com:office:office","o")
        var opacity2: String? = null,
        @XmlSerialName("src", "urn:schemas-microsoft-com:vml", "v")
        var imageSrc: String? = null,
        @XmlSerialName("size", "urn:schemas-microsoft-com:vml", "v")
        var size: String? = "auto",
        @XmlSerialName("origin", "urn:schemas-microsoft-com:vml", "v")
        var origin: String? = "auto",
        @XmlSerialName("position", "urn:schemas-microsoft-com:vml", "v")
        var position: String? = "auto",
        @XmlSerialName("aspect", "urn:schemas-microsoft-com:vml", "v")
        var aspect: MSShapeFallBackAspect? = MSShapeFallBackAspect.Ignore,
        @XmlSerialName("colors", "urn:schemas-microsoft-com:vml", "v")
        var colors: String? = null,
        @XmlSerialName("angle", "urn:schemas-microsoft-com:vml", "v")
        var angle: Double? = 0.0,
        @XmlSerialName("alignshape", "urn:schemas-microsoft-com:vml", "v")
        var alignShape: MSTrueFalse? = MSTrueFalse.True,
        @XmlSerialName("focus", "urn:schemas-microsoft-com:vml", "v")
        var focus: String? = "0",
        @XmlSerialName("focussize", "urn:schemas-microsoft-com:vml", "v")
        var focusSize: String? = "0,0",
        @XmlSerialName("focusposition", "urn:schemas-microsoft-com:vml", "v")
        var focusPosition: String? = "0,0",
        @XmlSerialName("method", "urn:schemas-microsoft-com:vml", "v")
        var fillMethod: MSShapeFallBackFillMethod? = MSShapeFallBackFillMethod.Sigma,
        @XmlSerialName("title", "urn:schemas-microsoft-com:office:office", "o")
        var fillTitle: String? = "",
        @XmlSerialName("recolor", "urn:schemas-microsoft-com:vml", "v")
        var reColor: MSTrueFalse? = null,
        @XmlSerialName("rotate", "urn:schemas-microsoft-com:vml", "v")
        var rotate: MSTrueFalse? = null,
        @XmlSerialName("id", "http://schemas.openxmlformats.org/officeDocument/2006/relationships", "r")
        var relationId: String? = null,
        @XmlSerialName("relid","urn:schemas-microsoft-com:office:office", "o")
        var relid: String? = null
):MSFallBackShapeElements
