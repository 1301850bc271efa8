/*
 * Models a DrawingML shape default as an XML-serializable data class whose properties map to child
 * elements spPr, bodyPr, lstStyle, style and extLst in the drawingml main namespace with prefix
 * "a".
 */
package com.zoho.writer.conversion.mswModel.word.theme

import com.zoho.writer.conversion.mswModel.word.MSSpPR
import com.zoho.writer.conversion.mswModel.word.smartArts.MSTextBodyProperties
import com.zoho.writer.conversion.mswModel.word.smartArts.MSTextListStyle
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Each property is nullable and defaults to null, so a child element missing from the XML stays
 * null after decoding.
 */
@Serializable
data class MSSpDefInDef(
    @XmlSerialName(
        "spPr", "http://schemas.openxmlformats.org/drawingml/2006/main", "a"
    )
    var msSpPr: MSSpPR? = null,


    @XmlSerialName(
        "bodyPr", "http://schemas.openxmlformats.org/drawingml/2006/main", "a"
    )
    var msBodyPR: MSTextBodyProperties? = null,

    @XmlSerialName(
        "lstStyle", "http://schemas.openxmlformats.org/drawingml/2006/main", "a"
    )
    var msLstStyle: MSTextListStyle? = null,

    @XmlSerialName(
        "style", "http://schemas.openxmlformats.org/drawingml/2006/main", "a"
    )
    var msStyle: MSThemeStyle? = null,

    @XmlSerialName(
        "extLst", "http://schemas.openxmlformats.org/drawingml/2006/main", "a"
    )
    var msExtLst: Empty? = null
)
