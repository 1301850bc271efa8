/*
 * Models shape body content as an MSRootElement holding ordered block-level child nodes plus an
 * optional w:altChunk.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlPolyChildren
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSShapeContent(@XmlPolyChildren(value = [".MSParagraph",".MSTable",".MSSdt",".MSBookmarkStart",".MSBookmarkEnd"]) override var msBodyChildNodes: MutableList<MSBodyChildNode> = mutableListOf(),
                          @XmlSerialName("altChunk","http://schemas.openxmlformats.org/wordprocessingml/2006/main","w") val msShapeAltChunk: MSShapeAltChunk? = null): MSRootElement {
}
