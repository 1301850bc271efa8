/*
 * Maps the OpenDocument text:change-end marker, which ends a tracked-change region named by
 * text:change-id.
 */
package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Fits both inline and body content; the id is null when the attribute is absent.
 */
@Serializable @XmlSerialName("change-end", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
internal data class OdtChangeEnd(
    @XmlSerialName("change-id", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text") var changeId: String? = null
) : OdtInlineNode, OdtBodyChildNode
