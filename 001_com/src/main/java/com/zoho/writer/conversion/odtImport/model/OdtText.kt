/*
 * Models an ODT text body for XML serialization, holding its block-level child elements in
 * document order as a single mutable list of OdtBodyChildNode values.
 */
package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlPolyChildren

/**
 * Leading dots make xmlutil resolve each listed subtype name relative to this class's package.
 */
@Serializable
data class OdtText(
    @XmlPolyChildren([
        ".OdtParagraph", ".OdtHeading", ".OdtSerialTable", ".OdtSerialList", ".OdtSection",
        ".OdtTableOfContent", ".OdtBibliography", ".OdtSoftPageBreak", ".OdtTrackedChanges",
        ".OdtChangeMarker", ".OdtChangeStart", ".OdtChangeEnd"
    ])
    var children: MutableList<OdtBodyChildNode> = mutableListOf(),
)
