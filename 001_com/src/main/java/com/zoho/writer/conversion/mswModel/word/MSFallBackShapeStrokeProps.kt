/*
 * Maps the VML stroke element onto a Kotlin data class that kotlinx.serialization with xmlutil
 * reads and writes. Each XML attribute becomes one nullable property that defaults to null, so an
 * attribute missing from the input stays null. Enum-typed properties accept only the constants
 * their types define. Because the class implements MSFallBackShapeElements, an instance can be
 * used wherever that interface type is expected.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * The element is named stroke in the VML namespace with prefix v. Several attribute annotations,
 * such as opacity or linestyle, give only a local name and no namespace, src gives a prefix
 * without a namespace, and relid sits in the office namespace with prefix o.
 */
@Serializable
@XmlSerialName(
    "stroke",
    namespace = "urn:schemas-microsoft-com:vml",
    prefix = "v"
)
 /**
  * The XML attribute on is read into stroked. The end-arrow properties reuse the StrokeStartArrow,
  * StrokeStartArrowWidth and StrokeStartArrowLength types, so both ends take the same value sets.
  * Renaming a Kotlin property leaves the XML name unchanged, since each annotation fixes that
  * name.
  */
 data class MSFallBackShapeStrokeProps(  @XmlSerialName(
    "id",
    namespace = "urn:schemas-microsoft-com:vml",
    prefix = "v"
)
 var id: String? = null,
   @XmlSerialName(
    "on",
    namespace = "urn:schemas-microsoft-com:vml",
    prefix = "v"
)
 var stroked: MSTrueFalse? = null,
   @XmlSerialName(
    "weight",
    namespace = "urn:schemas-microsoft-com:vml",
    prefix = "v"
)
 var weight: String? = null,
   @XmlSerialName(
    "color",
     namespace = "urn:schemas-microsoft-com:vml",
     prefix = "v"
)
 var color: String? = null,
   @XmlSerialName(
    "opacity",
)
 var opacity: String? = null,

   @XmlSerialName(
    "linestyle",
)
 var lineStyle: StrokeStyle? = null,
   @XmlSerialName(
    "joinstyle",
   )
 var joinStyle: StrokeJoinStyle? = null,
   @XmlSerialName(
    "endcap",

)
 var endCap: StrokeEndCapStyle? = null,
   @XmlSerialName(
    "dashstyle",
)
 var dashStyle: String? = null,
   @XmlSerialName(
    "filltype",
   )
 var fillType:StrokeFillTypeStyle? = null,
   @XmlSerialName(
    "src", prefix = "v"
)
 var src:String?= null,
    @XmlSerialName(
    "imageaspect",
    namespace = "urn:schemas-microsoft-com:vml",
    prefix = "v"
)
 var imageAspect: MSShapeFallBackAspect?= null,
  @XmlSerialName(
    "imagesize",
)
 var imageSize: String? = null,
   @XmlSerialName(
    "imagealignshape",
)
 var imageAlignShape: MSTrueFalse? = null,

   @XmlSerialName(
    "color2",
    namespace = "urn:schemas-microsoft-com:vml",
    prefix = "v"
)
 var color2: String? = null, //color
   @XmlSerialName(
    "startarrow",
    namespace = "urn:schemas-microsoft-com:vml",
    prefix = "v"
)
 var startArrow: StrokeStartArrow? = null,
     @XmlSerialName(
    "startarrowwidth",
    namespace = "urn:schemas-microsoft-com:vml",
    prefix = "v"
)
 var startArrowWidth: StrokeStartArrowWidth? = null,
     @XmlSerialName(
    "startarrowlength",
    namespace = "urn:schemas-microsoft-com:vml",
    prefix = "v"
)
 var startArrowLength: StrokeStartArrowLength? = null,
     @XmlSerialName(
    "endarrow",
    namespace = "urn:schemas-microsoft-com:vml",
    prefix = "v"
)
 var endArrow: StrokeStartArrow? = null,
     @XmlSerialName(
    "endarrowwidth",
    namespace = "urn:schemas-microsoft-com:vml",
    prefix = "v"
)
 var endArrowWidth: StrokeStartArrowWidth? = null,
  @XmlSerialName(
    "endarrowlength",
    namespace = "urn:schemas-microsoft-com:vml",
    prefix = "v"
)
 var endArrowLength: StrokeStartArrowLength? = null,
   @XmlSerialName(
    "insetpen",
)
 var insetPen: MSTrueFalse? = null,

 @XmlSerialName(
    "relid",
    namespace = "urn:schemas-microsoft-com:office:office",
    prefix = "o"
)
 var relid:String? = null,

): MSFallBackShapeElements
