/*
 * Maps a chart style reference between XML and Kotlin through kotlinx.serialization and xmlutil.
 * The idx and mods values are read and written as unprefixed attributes. Each color child is bound
 * by its element name and namespace: styleClr in the chart style namespace and the rest in the
 * DrawingML main namespace. Every property defaults to null, so anything missing from the XML
 * leaves its field null.
 */
package com.zoho.writer.conversion.mswModel.word.chart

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
 * idx and mods stay as raw strings and are not parsed here. Each color kind is its own nullable
 * property, so nothing in this class limits an instance to a single color.
 */
@Serializable
data class MSChartStyleRef(
    @XmlElement(false)
    @XmlSerialName("idx", "", "")
    val idx: String? = null,
    @XmlElement(false)
    @XmlSerialName("mods", "", "")
    val mods: String? = null,
    @XmlSerialName("styleClr", "http://schemas.microsoft.com/office/drawing/2012/chartStyle", "cs")
    val styleClr: MSChartStyleClr? = null,
    @XmlSerialName("schemeClr", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val schemeClr: MSSchemeClr? = null,
    @XmlSerialName("srgbClr", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val srgbClr: MSSrgbClr? = null,
    @XmlSerialName("sysClr", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val sysClr: MSSysClr? = null,
    @XmlSerialName("prstClr", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val prstClr: MSPrstClr? = null,
    @XmlSerialName("hslClr", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val hslClr: MSHslClr? = null,
    @XmlSerialName("scrgbClr", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val scrgbClr: MSScrgbClr? = null,
)
