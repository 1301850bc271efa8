/*
 * Holds the comments read from a w:comments XML element and finds one by id.
 */
package com.zoho.writer.conversion.mswModel

import nl.adaptivity.xmlutil.serialization.XmlSerialName
import kotlinx.serialization.Serializable

@Serializable
@XmlSerialName("comments", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
data class MSComments(
    val msComment: List<MSComment>? = null) {

    // With duplicate ids, the last matching comment wins
    fun getComment(id: String): MSComment?{
        // A null list and an unknown id both give null.
        return msComment.orEmpty().lastOrNull{it.id == id}
    }
}
