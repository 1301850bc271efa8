/*
 * Maps the DrawingML diagram fill color list element, dgm:fillClrLst, to and from XML through
 * kotlinx.serialization with xmlutil names. Each color kind sits in its own nullable list, so a
 * list stays null when the XML has no child of that kind. Because of this grouping, mixed kinds
 * are written back grouped by kind rather than in their original interleaved order.
 */
package com.zoho.writer.conversion.mswModel.word.smartArts

import com.zoho.writer.conversion.mswModel.word.theme.MSHslClr
import com.zoho.writer.conversion.mswModel.word.theme.MSPrstClr
import com.zoho.writer.conversion.mswModel.word.theme.MSSchemeClr
import com.zoho.writer.conversion.mswModel.word.theme.MSScrgbClr
import com.zoho.writer.conversion.mswModel.word.theme.MSSrgbClr
import com.zoho.writer.conversion.mswModel.word.theme.MSSysClr
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * The meth and hueDir names take an empty prefix and namespace, so they stay unqualified and fall
 * back to "span" and "cw" when absent. Every color list uses the "a" prefix in the DrawingML main
 * namespace.
 */
@Serializable
@XmlSerialName(value = "fillClrLst", prefix = "dgm", namespace = "http://schemas.openxmlformats.org/drawingml/2006/diagram")
data class MSColors(
    @XmlSerialName(value = "meth", prefix = "", namespace = "")
    val meth: String? = "span",
    @XmlSerialName(value = "hueDir", prefix = "", namespace = "")
    val hueDir: String? = "cw",
    @XmlSerialName(value = "srgbClr", prefix = "a", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main")
    val msSrgbClrs: List<MSSrgbClr>? = null,
    @XmlSerialName(value = "schemeClr", prefix = "a", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main")
    val msSchemeClrs: List<MSSchemeClr>? = null,
    @XmlSerialName(value = "sysClr", prefix = "a", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main")
    val msSysClrs: List<MSSysClr>? = null,
    @XmlSerialName(value = "scrgbClr", prefix = "a", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main")
    val msScrgbClrs: List<MSScrgbClr>? = null,
    @XmlSerialName(value = "hslClr", prefix = "a", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main")
    val msHslClrs: List<MSHslClr>? = null,
    @XmlSerialName(value = "prstClr", prefix = "a", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main")
    val msPrstClrs: List<MSPrstClr>? = null,
)
