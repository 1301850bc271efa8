/*
 * Maps a set of graphic-frame lock flags and an optional extension list to and from XML through
 * kotlinx.serialization and xmlutil, with each property bound to a name in the
 * wordprocessingDrawing namespace under the wp prefix.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every property has a default, so decoding accepts input where any of them is absent: the lock
 * flags then read as false and the extension list as null.
 */
@Serializable
data class MSGraphicFrameLocks(
    @XmlSerialName("extLst", "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", "wp")
    val msGraphicFrameExtList: MSGraphicFrameExtensionList? = null,
    @XmlSerialName("noGrp", "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", "wp")
    val msGraphicNVPropsNoGroup: Boolean? = false,
    @XmlSerialName("noDrilldown", "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", "wp")
    val msGraphicNVPropsNoDrillDown: Boolean? = false,
    @XmlSerialName("noSelect", "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", "wp")
    val msGraphicNVPropsNoSelect: Boolean? = false,
    @XmlSerialName("noChangeAspect", "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", "wp")
    val msGraphicNVPropsNoAspectChange: Boolean? = false,
    @XmlSerialName("noMove", "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", "wp")
    val msGraphicNVPropsNoMove: Boolean? = false,
    @XmlSerialName("noResize", "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", "wp")
    val msGraphicNVPropsNoResize: Boolean? = false
)
