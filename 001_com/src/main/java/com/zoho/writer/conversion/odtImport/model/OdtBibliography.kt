/*
 * Models the OpenDocument text:bibliography element for xmlutil, reading its style name and name
 * as attributes and its index body as a nested child element, each null when absent.
 */
package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName("bibliography", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
data class OdtBibliography(
    @XmlSerialName("style-name", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
    var styleName: String? = null,
    @XmlSerialName("name", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
    var name: String? = null,
    @XmlSerialName("index-body", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
    var indexBody: OdtIndexBody? = null,
): OdtBodyChildNode, OdtSectionChild {
}
