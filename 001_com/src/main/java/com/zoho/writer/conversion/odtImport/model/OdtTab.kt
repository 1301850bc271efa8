/*
 * Maps the ODF text:tab element to an inline node carrying no data.
 */
package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName("tab", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
class OdtTab : OdtInlineNode
