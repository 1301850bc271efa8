/*
 * Models a highlight color that may carry any of six DrawingML color forms, read from and written
 * to XML through kotlinx.serialization with the xmlutil format.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import com.zoho.writer.conversion.mswModel.word.theme.MSHslClr
import com.zoho.writer.conversion.mswModel.word.theme.MSPrstClr
import com.zoho.writer.conversion.mswModel.word.theme.MSSchemeClr
import com.zoho.writer.conversion.mswModel.word.theme.MSScrgbClr
import com.zoho.writer.conversion.mswModel.word.theme.MSSrgbClr
import com.zoho.writer.conversion.mswModel.word.theme.MSSysClr
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Each property binds to a child element in the DrawingML main namespace under the "a" prefix. The
 * null defaults let a missing element decode as null. The class does not check how many fields are
 * non-null, so readers test each one in turn.
 */
@Serializable
data class MSHighlightColor(
    @XmlSerialName("schemeClr", "http://schemas.openxmlformats.org/drawingml/2006/main","a")
    val schemeClr: MSSchemeClr? = null,
    @XmlSerialName("srgbClr", "http://schemas.openxmlformats.org/drawingml/2006/main","a")
    val srgbClr: MSSrgbClr? = null,
    @XmlSerialName("sysClr", "http://schemas.openxmlformats.org/drawingml/2006/main","a")
    val sysClr: MSSysClr? = null,
    @XmlSerialName("prstClr", "http://schemas.openxmlformats.org/drawingml/2006/main","a")
    val prstClr: MSPrstClr? = null,
    @XmlSerialName("hslClr", "http://schemas.openxmlformats.org/drawingml/2006/main","a")
    val hslClr: MSHslClr? = null,
    @XmlSerialName("scrgbClr", "http://schemas.openxmlformats.org/drawingml/2006/main","a")
    val scrgbClr: MSScrgbClr? = null
)
