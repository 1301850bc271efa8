/*
 * Models a document body as one ordered, mutable list holding paragraphs, tables, sdt blocks,
 * bookmark markers and section properties, read polymorphically by xmlutil.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlPolyChildren

@Serializable
data class MSBody(
    @XmlPolyChildren([".MSParagraph", ".MSTable", ".MSSdt", ".MSBookmarkStart", ".MSBookmarkEnd", ".MSSectPR"])
    override var msBodyChildNodes : MutableList<MSBodyChildNode> = mutableListOf()
) : MSRootElement
