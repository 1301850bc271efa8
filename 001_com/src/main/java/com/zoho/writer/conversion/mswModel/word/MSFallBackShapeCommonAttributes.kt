/*
 * Holds the shared attributes of a VML fallback shape so that kotlinx.serialization with xmlutil
 * can read and write them as XML attributes. Each property overrides a member of the two
 * implemented interfaces. Its XmlSerialName gives the attribute's local name, namespace and
 * prefix. The class is open, so subclasses inherit this whole attribute set.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
open class MSFallBackShapeCommonAttributes : MSFallBackShapeAllAttributes,
    MSFallBackShapeCoreProps {
    /**
     * Names tagged with the VML namespace get the "v" prefix, and names with the office namespace
     * get "o". Names with an empty namespace and prefix, such as fillcolor, are plain unqualified
     * attributes.
     */
    @XmlSerialName("chromakey", "urn:schemas-microsoft-com:vml", "v") override var chromakey: String? = null
    @XmlSerialName("filled", "urn:schemas-microsoft-com:vml", "v") override var filled: MSTrueFalse? = null
    /**
     * When fillcolor is missing on decode, this keeps the default "#ffffff" rather than null.
     */
    @XmlSerialName("fillcolor", "", "") override var fillcolor: String? = "#ffffff"
    @XmlSerialName("opacity", "", "") override var opacity: String? = null
    @XmlSerialName("stroked", "", "") override var stroked: MSTrueFalse? = null
    /**
     * Likewise, a missing strokecolor leaves "black" here rather than null.
     */
    @XmlSerialName("strokecolor", "", "") override var strokeColor: String? = "black"
    @XmlSerialName("strokeweight", "", "") override var strokeWeight: String? = null
    @XmlSerialName("insetpen", "urn:schemas-microsoft-com:vml", "v") override var insetPen: MSTrueFalse? = null
    /**
     * The default is an empty string rather than null, so a null check alone cannot tell whether
     * an id was read.
     */
    @XmlSerialName("id", "", "") override var id: String? = ""
    @XmlSerialName("style", "", "") override var style: String? = null
    @XmlSerialName("allowincell", "urn:schemas-microsoft-com:office:office", "o") override var allowinCell: MSTrueFalse? = null
    @XmlSerialName("spid", "urn:schemas-microsoft-com:office:office", "o") override var spid: String? = null
    @XmlSerialName("href", "urn:schemas-microsoft-com:vml", "v") override var hRef: String? = null
    @XmlSerialName("target", "urn:schemas-microsoft-com:vml", "v") override var target: String? = null
    @XmlSerialName("class", "urn:schemas-microsoft-com:vml", "v") override var styleClass: String? = null
    @XmlSerialName("title", "urn:schemas-microsoft-com:vml", "v") override var title: String? = null
    @XmlSerialName("alt", "urn:schemas-microsoft-com:vml", "v") override var alternateText: String? = null
    @XmlSerialName("coordsize", "", "") override var coordinateSize: String? = null
    @XmlSerialName("coordorigin", "", "") override var coordinateOrigin: String? = null
    @XmlSerialName("wrapcoords", "", "") override var wrapCoordinates: String? = null
    @XmlSerialName("print", "urn:schemas-microsoft-com:vml", "v") override var print: MSTrueFalse? = null
}
