/*
 * Maps a WordprocessingML w:smartTag element, which can sit among paragraph children or nest
 * inside another smart tag.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlPolyChildren
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName(
    "smartTag",
    namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main",
    prefix = "w"
)
/**
 * Child elements are read only as nested MSSmartTag or MSRun entries.
 */
data class MSSmartTag(
    @XmlPolyChildren([".MSSmartTag", ".MSRun"])
    val nodes: List<MSSmartTagNodes>?
) : ParaChild,
    MSSmartTagNodes
