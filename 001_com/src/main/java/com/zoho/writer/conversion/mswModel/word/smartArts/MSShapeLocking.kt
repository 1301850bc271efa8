/*
 * Models the DrawingML shape-locking element as a serializable data class that xmlutil reads from
 * and writes to XML, holding an optional extension list and a set of lock flags.
 */
package com.zoho.writer.conversion.mswModel.word.smartArts

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * The extension list is a child element in the drawing namespace, while the eleven flags are
 * attributes with an empty namespace and prefix; each flag defaults to null, so a missing
 * attribute stays null rather than reading as false.
 */
@Serializable
@XmlSerialName("spLocks", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
data class MSShapeLocking(
    @XmlElement(true) @XmlSerialName("extLst", "http://schemas.openxmlformats.org/drawingml/2006/main", "a") val msExtLst: MSExtLst? = null,

    @XmlElement(false) @XmlSerialName("noGrp", "", "") val noGrp: Boolean? = null,
    @XmlElement(false) @XmlSerialName("noSelect", "", "") val noSelect: Boolean? = null,
    @XmlElement(false) @XmlSerialName("noRot", "", "") val noRot: Boolean? = null,
    @XmlElement(false) @XmlSerialName("noChangeAspect", "", "") val noChangeAspect: Boolean? = null,
    @XmlElement(false) @XmlSerialName("noMove", "", "") val noMove: Boolean? = null,
    @XmlElement(false) @XmlSerialName("noResize", "", "") val noResize: Boolean? = null,
    @XmlElement(false) @XmlSerialName("noEditPoints", "", "") val noEditPoints: Boolean? = null,
    @XmlElement(false) @XmlSerialName("noAdjustHandles", "", "") val noAdjustHandles: Boolean? = null,
    @XmlElement(false) @XmlSerialName("noChangeArrowheads", "", "") val noChangeArrowheads: Boolean? = null,
    @XmlElement(false) @XmlSerialName("noChangeShapeType", "", "") val noChangeShapeType: Boolean? = null,
    @XmlElement(false) @XmlSerialName("noTextEdit", "", "") val noTextEdit: Boolean? = null
)
