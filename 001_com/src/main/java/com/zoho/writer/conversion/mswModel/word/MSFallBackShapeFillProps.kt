package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Maps a VML fill element; every property is read and written as an XML attribute. Namespace and
 * prefix are part of each attribute's identity, so "id" appears twice without clashing: v:id holds
 * id, while r:id in the relationships namespace holds relationId. Attributes declared with an
 * empty namespace and prefix (type, opacity, color2, colors, angle, alignshape, focus, focussize,
 * focusposition, rotate) stay unqualified, whereas the rest carry the v: or o: prefix, so moving a
 * property between these groups changes the element it reads and writes. Numeric values such as
 * opacity, angle and the focus fractions are kept as text, so values like "0.5" pass through
 * unparsed, and nothing here checks the ranges noted in the property comments. When an attribute
 * is absent on decoding, the property takes its default: null for most, but "auto" for origin,
 * Ignore for aspect and an empty string for fillTitle.
 */
@Serializable
@XmlSerialName("fill", "urn:schemas-microsoft-com:vml", "v")
data class MSFallBackShapeFillProps(
    @XmlSerialName("id", namespace = "urn:schemas-microsoft-com:vml", prefix = "v")
    var id: String? = null,
    @XmlSerialName("type", namespace = "", prefix = "")
    var fillType: MSShapeFallBackFillValueClass? = null,
    @XmlSerialName("on", namespace = "urn:schemas-microsoft-com:vml", prefix = "v")
    var fillEnabled: MSTrueFalse? = null,
    @XmlSerialName("color", namespace = "urn:schemas-microsoft-com:vml", prefix = "v")
    var color: String? = null,
    /** Any value between 0 and 1 */
    @XmlSerialName("opacity", namespace = "", prefix = "")
    var opacity: String? = null,
    /** The secondary color value of the fill if the fill type is gradient or pattern **/
    @XmlSerialName("color2", namespace = "", prefix = "")
    var secondaryFillColor: String? = null,
    /** Any value between 0 and 1 */
    @XmlSerialName("opacity2", namespace = "urn:schemas-microsoft-com:office:office", prefix = "o")
    var opacity2: String? = null,
    /** The source of the image used for the fill **/
    @XmlSerialName("src", namespace = "urn:schemas-microsoft-com:vml", prefix = "v")
    var imageSrc: String? = null,
    /** The size of the image in the shape. */
    @XmlSerialName("size", namespace = "urn:schemas-microsoft-com:vml", prefix = "v")
    var size: String? = null,
    /**The position of the image in the shape - relative to the width and height of the shape. Default value is auto.
     * It'll be omitted at time of serialization if value is the default. **/
    @XmlSerialName("origin", namespace = "urn:schemas-microsoft-com:vml", prefix = "v")
    var origin: String? = "auto",
    /** The position of the image in the shape - relative to the width and height of the shape */
    @XmlSerialName("position", namespace = "urn:schemas-microsoft-com:vml", prefix = "v")
    var position: String? = null,
    @XmlSerialName("aspect", namespace = "urn:schemas-microsoft-com:vml", prefix = "v")
    var aspect: MSShapeFallBackAspect? = MSShapeFallBackAspect.Ignore,
    /** The color used for custom gradients or patterned fills. */
    @XmlSerialName("colors", namespace = "", prefix = "")
    var colors: String? = null,
    /** The angle of a linear fill in degrees, where 0 is a vertical fill and 90 is a horizontal fill. */
    @XmlSerialName("angle", namespace = "", prefix = "")
    var angle: String? = null,
    /** 'true' if the fill should be scaled with the shape; 'false' if the fill should be scaled independently of the shape. */
    @XmlSerialName("alignshape", namespace = "", prefix = "")
    var alignShape: MSTrueFalse? = null,
    /** The position of the focus for any gradient fills, for example how much of the fill is shown in a linear fill. The range is between 0 and 1. */
    @XmlSerialName("focus", namespace = "", prefix = "")
    var focus: String? = null,
    /** Controls if the inverse of the focused portion of the fill is mirrored - for example, controls if the right side will be a mirror image of the left. The range is between 0 and 1. */
    @XmlSerialName("focussize", namespace = "", prefix = "")
    var focusSize: String? = null,
    /** Controls where the focused portion (as controlled by the 'focus' attribute) is in the fill - for example, controls where on the shape a vertical gradient will be full color. The range is between 0 and 1. */
    @XmlSerialName("focusposition", namespace = "", prefix = "")
    var focusPosition: String? = null,
    @XmlSerialName("method", namespace = "urn:schemas-microsoft-com:vml", prefix = "v")
    var fillMethod: MSShapeFallBackFillMethod? = null,
    //An attribute named "title" in the office namespace would be serialized as attribute o:title
    @XmlSerialName("title", namespace = "urn:schemas-microsoft-com:office:office", prefix = "o")
    var fillTitle: String? = "",
    /** Specifies whether the image should be recolored with the current value of the fill - similar to automatic recoloring of GIF or Windows bitmap images.  */
    @XmlSerialName("recolor", namespace = "urn:schemas-microsoft-com:vml", prefix = "v")
    var reColor: MSTrueFalse? = null,
    /**
     *
     * When true, the fill is rotated with the shape; when false, the fill is not rotated with the shape. For simple fill types - solid, gradient, and gradientRadial - linear - true - the fill is  rotated with the shape, and false - the fill is not rotated with the shape.
     * For pattern fill, and image fill, true - the user coordinate space of the fill is rotated, and false - the user coordinate space of the fill is not rotated. In this case, the fill is taken relative to the unit square - rotated to correspond to the rotation of the shape.
     * */
    @XmlSerialName("rotate", namespace = "", prefix = "")
    var rotate: MSTrueFalse? = null,
    @XmlSerialName("id", namespace = "http://schemas.openxmlformats.org/officeDocument/2006/relationships", prefix = "r")
    var relationId: String? = null,
    @XmlSerialName("relid", namespace = "urn:schemas-microsoft-com:office:office", prefix = "o")
    var relid: String? = null
) : MSFallBackShapeElements
