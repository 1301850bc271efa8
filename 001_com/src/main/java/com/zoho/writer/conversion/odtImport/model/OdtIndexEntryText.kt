/*
 * Models the ODF text:index-entry-text element as an OdtTocEntryNode that carries no attributes or
 * content.
 */
package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName(value = "index-entry-text", namespace = "urn:oasis:names:tc:opendocument:xmlns:text:1.0", prefix = "text")
class OdtIndexEntryText : OdtTocEntryNode
