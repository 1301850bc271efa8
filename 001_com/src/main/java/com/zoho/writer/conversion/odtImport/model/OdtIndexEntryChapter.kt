/*
 * Maps a text:index-entry-chapter element to an OdtTocEntryNode that has no fields.
 */
package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName(value = "index-entry-chapter", namespace = "urn:oasis:names:tc:opendocument:xmlns:text:1.0", prefix = "text")
class OdtIndexEntryChapter : OdtTocEntryNode
