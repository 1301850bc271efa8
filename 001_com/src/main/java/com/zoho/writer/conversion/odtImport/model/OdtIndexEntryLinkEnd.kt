/*
 * Maps the text:index-entry-link-end element to a field-less OdtTocEntryNode, so only its presence
 * is kept.
 */
package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName(value = "index-entry-link-end", namespace = "urn:oasis:names:tc:opendocument:xmlns:text:1.0", prefix = "text")
class OdtIndexEntryLinkEnd : OdtTocEntryNode
