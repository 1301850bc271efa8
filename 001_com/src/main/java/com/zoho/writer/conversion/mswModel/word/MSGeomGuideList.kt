package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Maps a:avLst and a:gdLst: the shape guides (a:gd), null when there are none.
 */
@Serializable
data class MSGeomGuideList(
    @XmlSerialName("gd", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msGdList: List<MSGeomGuide>? = null
)
