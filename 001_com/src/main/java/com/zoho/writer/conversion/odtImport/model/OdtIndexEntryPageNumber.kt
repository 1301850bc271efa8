/*
 * Maps the text:index-entry-page-number element to an OdtTocEntryNode.
 */
package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * It has no properties, so it only records where the element occurs.
 */
@Serializable
@XmlSerialName("index-entry-page-number", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
class OdtIndexEntryPageNumber : OdtTocEntryNode
