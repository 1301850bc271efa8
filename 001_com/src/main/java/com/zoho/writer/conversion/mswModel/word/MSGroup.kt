/*
 * Maps a VML group element for xmlutil serialization. Its fill, stroke, text and border property
 * elements and its nested shapes, including other groups, are held in two polymorphic lists. By
 * implementing the shape-core, pict-child and group-child interfaces, a group can sit in a pict or
 * inside another group.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlPolyChildren
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * In the XmlPolyChildren lists, a leading dot resolves each class name relative to this package,
 * so the listed types must live here.
 */
@Serializable
@XmlSerialName("group", "urn:schemas-microsoft-com:vml", "v")
data class MSGroup(
    @XmlPolyChildren([".MSFallBackShapePath", ".MSFallBackShapeFillProps", ".MSFallBackShapeStrokeProps", ".MSFallBackShapeShadowProps", ".MSFallBackShapeTextBox", ".MSFallBackShapeTextPath", ".MSFallBackShapeImageData", ".MSFallBackShapeBorderBottom", ".MSFallBackShapeBorderTop", ".MSFallBackShapeBorderLeft", ".MSFallBackShapeBorderRight", ".MSFallBackShapeWrapProps"])
    val shapePropsChildren: MutableList<MSFallBackShapeElements> = mutableListOf<MSFallBackShapeElements>(),
    @XmlPolyChildren([".MSGroup", ".MSShape", ".MSFallBackShapeType", ".MSRect", ".MSRoundRect", ".MSLine", ".MSPolyLine", ".MSOval", ".MSImage", ".MSArc", ".MSCurve"])
    val childShapes: MutableList<MSFallBackPictGroupChildNodes> = mutableListOf<MSFallBackPictGroupChildNodes>(),
    @XmlSerialName("filled", "urn:schemas-microsoft-com:vml", "v")
    var filled: MSTrueFalse? = null,
    @XmlSerialName("fillcolor", "", "")
    var fillcolor: String? = "white",
    var grpSpXFrm: MSGrpSpPr? = null
) : MSFallBackShapeCoreProps, MSFallBackPictChildNodes, MSFallBackPictGroupChildNodes {
    /**
     * Attributes declared with an empty namespace, such as id, style and coordsize, are written
     * unprefixed, while the others carry the v prefix.
     */
    @XmlSerialName("id", "", "")
    override var id: String? = ""
    @XmlSerialName("style", "", "")
    override var style: String? = null
    @XmlSerialName("href", "urn:schemas-microsoft-com:vml", "v")
    override var hRef: String? = null
    @XmlSerialName("target", "urn:schemas-microsoft-com:vml", "v")
    override var target: String? = null
    @XmlSerialName("class", "urn:schemas-microsoft-com:vml", "v")
    override var styleClass: String? = null
    @XmlSerialName("title", "urn:schemas-microsoft-com:vml", "v")
    override var title: String? = null
    @XmlSerialName("alt", "urn:schemas-microsoft-com:vml", "v")
    override var alternateText: String? = null
    /**
     * Together with coordinateOrigin, this sets the child coordinate space: with 1000,1000 and
     * 0,0, a child at left 500 lies halfway across the group's width.
     */
    @XmlSerialName("coordsize", "", "")
    override var coordinateSize: String? = "1000,1000"
    @XmlSerialName("coordorigin", "", "")
    override var coordinateOrigin: String? = "0,0"
    @XmlSerialName("wrapcoords", "urn:schemas-microsoft-com:vml", "v")
    override var wrapCoordinates: String? = null
    /**
     * Defaults to True, so printing stays on unless the source says otherwise.
     */
    @XmlSerialName("print", "urn:schemas-microsoft-com:vml", "v")
    override var print: MSTrueFalse? = MSTrueFalse.True
}
