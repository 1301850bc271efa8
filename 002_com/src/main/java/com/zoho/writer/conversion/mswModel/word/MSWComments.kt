/*
 * Models the Word comments XML part as a list of comments and finds the comment whose content ends
 * with a given paragraph.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName("comments", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
data class MSWComments(
    val comments: List<MSWCommentData>
) : MSFile {

    /**
     * Returns the id of the first comment whose last paragraph id equals lastParaId, or null when
     * no comment matches.
     */
    fun getCommentId(lastParaId: String) : String? {
        comments.forEach {
            if(it.nodes.getLastParaId() == lastParaId) {
                return it.id
            }
        }
        return null
    }

}

// Para id of the last paragraph in the list, searching from the end.
fun List<MSBodyChildNode>.getLastParaId() : String? {
    // Scanning from the end yields the last paragraph; an empty list gives null.
    for (node in asReversed()) {
        node.let { if(it is MSParagraph) return it.msParaId }
    }
    return  null
}
