/*
 * Holds a DrawingML shape transform for reading and writing XML with kotlinx.serialization and
 * xmlutil. The flip flags are stored as attributes. Offset, extent and the child offset and extent
 * are nested elements in the DrawingML main namespace. The rotation value goes through
 * DoubleToIntSerializer.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * The offset defaults to a new MSOff, so an instance built without arguments already has an
 * offset. The extent, child extent and child offset stay null until they are set.
 */
@Serializable
data class MSXfrm(
    @XmlSerialName("rot", "", "")
    @Serializable(with = DoubleToIntSerializer::class)
    var rotate: Int? = null,

    @XmlElement(false)
    @XmlSerialName("flipH", "", "")
    var flipH: Boolean? = null,

    @XmlElement(false)
    @XmlSerialName("flipV", "", "")
    var flipV: Boolean? = null,

    @XmlSerialName("off", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msOff: MSOff? = MSOff(),

    @XmlSerialName("ext", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msExt: MSExt? = null,

    @XmlSerialName("chExt", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msChExt: MSExt? = null,

    @XmlSerialName("chOff", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msChOff: MSOff? = null

)
