/*
 * Represents the text:soft-page-break marker, an element with no attributes or content.
 */
package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Its four marker interfaces let it appear among inline, body, table-cell and section children.
 */
@Serializable
@XmlSerialName("soft-page-break", namespace = "urn:oasis:names:tc:opendocument:xmlns:text:1.0", prefix = "text")
class OdtSoftPageBreak : OdtInlineNode, OdtBodyChildNode, OdtTableCellChild, OdtSectionChild
