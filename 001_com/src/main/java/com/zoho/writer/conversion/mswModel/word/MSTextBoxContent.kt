/*
 * Holds a text box's body as an ordered list of nodes, each decoded polymorphically as
 * MSParagraph, MSTable or MSSdt from this package.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlPolyChildren

@Serializable
data class MSTextBoxContent(
    @XmlPolyChildren([".MSParagraph", ".MSTable", ".MSSdt"])
    val children: List<MSBodyChildNode>
)
