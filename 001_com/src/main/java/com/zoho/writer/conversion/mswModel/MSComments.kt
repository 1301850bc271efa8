/*
 * Maps the w:comments element to an optional list of MSComment entries and looks them up by id.
 */
package com.zoho.writer.conversion.mswModel

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName("comments", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
data class MSComments(
    val msComment : List<MSComment>? = null
) {
    /**
     * If several comments share the id, the last one wins; a null list or no match gives null.
     */
    fun getComment(id : String) : MSComment?{
        return msComment?.findLast { it.id == id }
    }
}
