/*
 * Maps a DrawingML line style reference element, written under the "a" prefix of the drawingml
 * main namespace, onto a Kotlin data class through kotlinx.serialization with the xmlutil XML
 * format. The class carries an unprefixed idx attribute and up to six colour child elements, each
 * decoded into its own theme colour type.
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
 * Decoding fails if idx is absent, since it has no default. Each colour child that is absent stays
 * null, and nothing here limits how many of them may be set at once.
 */
@Serializable
@XmlSerialName(value = "lnRef", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
data class MSStyleReference(
    @XmlSerialName(value = "idx", prefix = "", namespace = "")
    val idx: UInt,
    @XmlSerialName(value = "scrgbClr", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    val msScrgbClr: MSScrgbClr? = null,
    @XmlSerialName(value = "srgbClr", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    val msSrgbClr: MSSrgbClr? = null,
    @XmlSerialName(value = "hslClr", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    val msHslClr: MSHslClr? = null,
    @XmlSerialName(value = "sysClr", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    val msSysClr: MSSysClr? = null,
    @XmlSerialName(value = "schemeClr", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    val msSchemeClr: MSSchemeClr? = null,
    @XmlSerialName(value = "prstClr", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    val msPrstClr: MSPrstClr? = null
)
