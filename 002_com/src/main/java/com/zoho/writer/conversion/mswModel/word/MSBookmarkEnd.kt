/*
 * Maps a WordprocessingML bookmarkEnd element, identified by its w:id value, to a serializable
 * type usable as either a paragraph child or a body child.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName(
  value = "bookmarkEnd",
  namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main",
  prefix = "w"
)
data class MSBookmarkEnd(

  @XmlSerialName(value = "id", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
  val msId: String

): ParaChild, MSBodyChildNode
