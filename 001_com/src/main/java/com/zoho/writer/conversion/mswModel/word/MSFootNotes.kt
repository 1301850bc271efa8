/*
 * Binds the w:footnotes root of a WordprocessingML part to a mutable footnote list, serialized
 * through xmlutil.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName("footnotes", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
data class MSFootNotes(var footNotes : MutableList<MSFootNote> = mutableListOf()) : MSFile {

}
