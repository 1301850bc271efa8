/*
 * Models a WordprocessingML smartTag, which can sit in a paragraph or inside another smart tag.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlPolyChildren
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Child elements decode as nested smart tags or runs, in document order.
 */
@Serializable
@XmlSerialName("smartTag", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
data class MSSmartTag(
  @XmlPolyChildren([".MSSmartTag", ".MSRun"])
  var nodes: List<MSSmartTagNodes>?): ParaChild, MSSmartTagNodes {

}
