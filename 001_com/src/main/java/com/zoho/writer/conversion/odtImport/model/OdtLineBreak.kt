package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * text:line-break — hard line break inside a paragraph.
 */
@Serializable
@XmlSerialName("line-break", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
class OdtLineBreak : OdtInlineNode
