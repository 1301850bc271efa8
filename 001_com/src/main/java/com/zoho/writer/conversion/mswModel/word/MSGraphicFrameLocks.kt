/*
 * Models the DrawingML graphicFrameLocks element for XML serialization with xmlutil, holding an
 * optional extension list and six lock flags whose names carry an empty namespace.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * When an input omits a property, decoding uses its default: false for the five Boolean flags, and
 * null for extLst and noChangeAspect. Only noChangeAspect is a var, so it can be reassigned after
 * decoding.
 */
@Serializable
@XmlSerialName("graphicFrameLocks", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
data class MSGraphicFrameLocks(
    @XmlSerialName("extLst", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val msGraphicFrameExtList: MSGraphicFrameExtensionList? = null,
    @XmlSerialName("noGrp", "", "")
    val msGraphicNVPropsNoGroup: Boolean? = false,
    @XmlSerialName("noDrilldown", "", "")
    val msGraphicNVPropsNoDrillDown: Boolean? = false,
    @XmlSerialName("noSelect", "", "")
    val msGraphicNVPropsNoSelect: Boolean? = false,
    @XmlSerialName("noChangeAspect", "", "")
    var msGraphicNVPropsNoAspectChange: MSBoolean? = null,
    @XmlSerialName("noMove", "", "")
    val msGraphicNVPropsNoMove: Boolean? = false,
    @XmlSerialName("noResize", "", "")
    val msGraphicNVPropsNoResize: Boolean? = false
)
