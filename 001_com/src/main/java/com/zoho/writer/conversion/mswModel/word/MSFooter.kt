/*
 * Binds the w:ftr footer root to a data class whose body children are exposed through
 * MSRootElement.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlPolyChildren
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName("ftr", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
data class MSFooter(@XmlPolyChildren([".MSParagraph",".MSTable",".MSSdt"]) override var msBodyChildNodes : MutableList<MSBodyChildNode> = mutableListOf()) : MSRootElement, MSFile {
}
