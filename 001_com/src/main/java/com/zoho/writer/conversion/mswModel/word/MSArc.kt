/*
 * Maps the VML arc element to a serializable Kotlin class through xmlutil. It keeps the element's
 * polymorphic child elements and optional unprefixed startAngle and endAngle attributes. Shared
 * attributes come from MSFallBackShapeCommonAttributes, and the marker interfaces let an arc sit
 * inside pict and pict-group child lists.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlPolyChildren
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * The children list accepts only the listed subtypes, whose leading-dot names resolve against this
 * package. An angle stays null when its attribute is absent.
 */
@Serializable
@XmlSerialName(value = "arc",namespace = "urn:schemas-microsoft-com:vml", prefix = "v")
data class MSArc (

        @XmlPolyChildren([".MSFallBackShapePath",".MSFallBackShapeFillProps", ".MSFallBackShapeStrokeProps", ".MSFallBackShapeShadowProps", ".MSFallBackShapeTextBox", ".MSFallBackShapeTextPath", ".MSFallBackShapeWrapProps",".MSFallBackShapeImageData",".MSFallBackShapeBorderBottom",".MSFallBackShapeBorderTop", ".MSFallBackShapeBorderLeft", ".MSFallBackShapeBorderRight"])
        val children : List<MSFallBackShapeElements>,

        @XmlSerialName(value = "startAngle",namespace = "", prefix = "")
        var startAngle:Double? = null,

        @XmlSerialName(value = "endAngle",namespace = "", prefix = "")
        var endAngle:Double? = null

) : MSFallBackShapeCommonAttributes(),MSFallBackPictGroupChildNodes,MSFallBackPictChildNodes
