package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlPolyChildren
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
/**
 * Body of a document: holds paragraphs, tables, content controls and bookmarks, followed by the section properties.
 */
data class MSBody
/**
 * Properties are written in declaration order, so children come before sectPr. Each leading-dot
 * child name resolves against this package.
 */
constructor(
  @XmlPolyChildren(
    value = [
      ".MSParagraph",
      ".MSTable",
      ".MSSdt",
      ".MSBookmarkStart",
      ".MSBookmarkEnd"
    ]
  )
  val msBodyChildNodes: List<MSBodyChildNode>? = null,

  @XmlSerialName(value = "sectPr", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
  val msSectPR: com.zoho.writer.conversion.mswModel.word.MSSectPR = com.zoho.writer.conversion.mswModel.word.MSSectPR()
)
