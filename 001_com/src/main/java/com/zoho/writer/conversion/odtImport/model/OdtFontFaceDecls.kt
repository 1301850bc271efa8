/*
 * Collects every style:font-face child as an OdtFontFace, leaving the list empty when none are
 * present.
 */
package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class OdtFontFaceDecls(
    @XmlSerialName("font-face", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "style")
    var fontFaces: List<OdtFontFace> = emptyList()
)
