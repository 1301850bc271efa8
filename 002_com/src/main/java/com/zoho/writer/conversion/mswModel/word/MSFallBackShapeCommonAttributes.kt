/*
 * Models the VML common attributes of a fallback shape as mutable, nullable properties that
 * kotlinx.serialization, through xmlutil, maps to XML names in the VML namespace with the v
 * prefix. Each property overrides a member of the two implemented interfaces, so code can read or
 * set these values through either interface. Properties with defaults are optional during decoding
 * and keep those values when the attribute is missing.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
open class MSFallBackShapeCommonAttributes : MSFallBackShapeAllAttributes, MSFallBackShapeCoreProps {

    //Common Attributes

    @XmlSerialName("chromakey", namespace = "urn:schemas-microsoft-com:vml", prefix = "v")
    override var chromakey: String? = null

    /**
     * Unlike print, this flag and the stroked and insetpen flags start as null, so a missing
     * attribute stays distinguishable from an explicit value.
     */
    @XmlSerialName("filled", namespace = "urn:schemas-microsoft-com:vml", prefix = "v")
    override var filled: MSTrueFalse? = null

    /**
     * Defaults to white, so a shape that gives no fill colour still reports one.
     */
    @XmlSerialName("fillcolor", namespace = "urn:schemas-microsoft-com:vml", prefix = "v")
    override var fillcolor: String? = "#ffffff"

    /**
     * Kept as the raw string, trailing f included, and never parsed as a number here.
     */
    @XmlSerialName("opacity", namespace = "urn:schemas-microsoft-com:vml", prefix = "v")
    override var opacity: String? = "1.0f"

    @XmlSerialName("stroked", namespace = "urn:schemas-microsoft-com:vml", prefix = "v")
    override var stroked: MSTrueFalse? = null

    @XmlSerialName("strokecolor", namespace = "urn:schemas-microsoft-com:vml", prefix = "v")
    override var strokeColor: String? = "black"

    @XmlSerialName("strokeweight", namespace = "urn:schemas-microsoft-com:vml", prefix = "v")
    override var strokeWeight: String? = "0.75pt"

    @XmlSerialName("insetpen", namespace = "urn:schemas-microsoft-com:vml", prefix = "v")
    override var insetPen: MSTrueFalse? = null

    @XmlSerialName("id", namespace = "urn:schemas-microsoft-com:vml", prefix = "v")
    override var id: String? = ""

    @XmlSerialName("style", namespace = "urn:schemas-microsoft-com:vml", prefix = "v")
    override var style: String? = null

    @XmlSerialName("href", namespace = "urn:schemas-microsoft-com:vml", prefix = "v")
    override var hRef: String? = null

    @XmlSerialName("target", namespace = "urn:schemas-microsoft-com:vml", prefix = "v")
    override var target: String? = null

    @XmlSerialName("class", namespace = "urn:schemas-microsoft-com:vml", prefix = "v")
    override var styleClass: String? = null

    @XmlSerialName("title", namespace = "urn:schemas-microsoft-com:vml", prefix = "v")
    override var title: String? = null

    @XmlSerialName("alt", namespace = "urn:schemas-microsoft-com:vml", prefix = "v")
    override var alternateText: String? = null

    /**
     * Size is comma-separated and origin is space-separated; both stay unparsed strings that
     * callers must split.
     */
    @XmlSerialName("coordsize", namespace = "urn:schemas-microsoft-com:vml", prefix = "v")
    override var coordinateSize: String? = "1000,1000"

    @XmlSerialName("coordorigin", namespace = "urn:schemas-microsoft-com:vml", prefix = "v")
    override var coordinateOrigin: String? = "0 0"

    @XmlSerialName("wrapcoords", namespace = "urn:schemas-microsoft-com:vml", prefix = "v")
    override var wrapCoordinates: String? = null

    /**
     * The only flag with a non-null default.
     */
    @XmlSerialName("print", namespace = "urn:schemas-microsoft-com:vml", prefix = "v")
    override var print: MSTrueFalse? = MSTrueFalse.True
}
