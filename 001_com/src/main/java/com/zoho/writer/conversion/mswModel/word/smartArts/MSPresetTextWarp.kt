package com.zoho.writer.conversion.mswModel.word.smartArts

import com.zoho.writer.conversion.mswModel.word.MSGeomGuideList
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Maps a:prstTxWarp: the preset text warp and its adjust values.
 */
@Serializable
data class MSPresetTextWarp(
    @XmlSerialName("prst", "", "")
    val prst: String? = null,
    @XmlSerialName("avLst", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val msAvLst: MSGeomGuideList? = null
)
