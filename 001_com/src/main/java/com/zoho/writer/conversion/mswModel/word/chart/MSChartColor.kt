/*
 * Models the chart-style colorStyle part as a serializable data class that xmlutil reads from and
 * writes to XML. The meth and id values are XML attributes, because XmlElement(false) is set on
 * them. Colours are held as child elements, with one nullable list for each DrawingML colour kind,
 * alongside the variation entries and an optional extension list. The class implements MSFile.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import com.zoho.writer.conversion.mswModel.word.MSExtLstStub
import com.zoho.writer.conversion.mswModel.word.MSFile
import com.zoho.writer.conversion.mswModel.word.theme.MSHslClr
import com.zoho.writer.conversion.mswModel.word.theme.MSPrstClr
import com.zoho.writer.conversion.mswModel.word.theme.MSSchemeClr
import com.zoho.writer.conversion.mswModel.word.theme.MSScrgbClr
import com.zoho.writer.conversion.mswModel.word.theme.MSSrgbClr
import com.zoho.writer.conversion.mswModel.word.theme.MSSysClr

import kotlinx.serialization.Serializable

import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * A missing meth attribute reads back as "cycle", and a missing list stays null rather than empty.
 * Each colour kind has its own list, so the class cannot record how schemeClr, srgbClr and other
 * colour elements interleave with each other.
 */
@Serializable
@XmlSerialName("colorStyle", "http://schemas.microsoft.com/office/drawing/2012/chartStyle", "cs")
data class MSChartColor(
    @XmlElement(false)
    @XmlSerialName("meth", "", "")
    val method: String? = "cycle",

    @XmlElement(false)
    @XmlSerialName("id", "", "")
    val id: Int? = null,

    @XmlSerialName("schemeClr", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val schemeColors: List<MSSchemeClr>? = null,

    @XmlSerialName("scrgbClr", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val scrgbColors: List<MSScrgbClr>? = null,

    @XmlSerialName("srgbClr", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val srgbColors: List<MSSrgbClr>? = null,

    @XmlSerialName("sysClr", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val sysColors: List<MSSysClr>? = null,

    @XmlSerialName("prstClr", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val prstColors: List<MSPrstClr>? = null,

    @XmlSerialName("hslClr", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val hslColors: List<MSHslClr>? = null,

    @XmlSerialName("variation", "http://schemas.microsoft.com/office/drawing/2012/chartStyle", "cs")
    val variations: List<MSColorVariation>? = null,

    // Extension list (optional)
    @XmlSerialName("extLst", "http://schemas.microsoft.com/office/drawing/2012/chartStyle", "cs")
    val extLst: MSExtLstStub? = null
) : MSFile
