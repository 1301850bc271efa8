/*
 * Holds the entries of a Word w:comments part and finds the comment whose content ends in a given
 * paragraph.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName("comments", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
data class MSWComments(
    var comments: MutableList<MSWCommentData> = mutableListOf(), ) : MSFile {
    fun getCommentId(lastParaId: String): String? {
        comments.forEach {
            // Comments with no nodes are skipped because lastParaId calls last(); the first match
            // wins.
            val paraId = if (it.nodes.isEmpty()) null else it.nodes.lastParaId()
            if (paraId == lastParaId) return it.id
        }
        return null
    }
}
