/*
 * Maps the VML v:image element for xmlutil serialization, holding its attributes and listed shape
 * sub-elements, and marks it as allowed wherever pict or pict-group children go.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlPolyChildren
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * children is null when no child element is present; the leading-dot names in XmlPolyChildren
 * resolve against this package, while msImageAttributes has no default and must be supplied.
 */
@Serializable
@XmlSerialName("image", namespace = "urn:schemas-microsoft-com:vml", prefix = "v")
data class MSImage(@XmlPolyChildren([".MSFallBackShapePath", ".MSFallBackShapeFillProps", ".MSFallBackShapeStrokeProps", ".MSFallBackShapeShadowProps", ".MSFallBackShapeTextBox",
    ".MSFallBackShapeTextPath", ".MSFallBackShapeWrapProps", ".MSFallBackShapeImageData", ".MSFallBackShapeBorderBottom", ".MSFallBackShapeBorderTop",
    ".MSFallBackShapeBorderLeft", ".MSFallBackShapeBorderRight" ]) val children: List<MSFallBackShapeElements>? = null
    , val msImageAttributes: MSImageAttributes): MSFallBackShapeCommonAttributes(), MSFallBackPictGroupChildNodes, MSFallBackPictChildNodes
