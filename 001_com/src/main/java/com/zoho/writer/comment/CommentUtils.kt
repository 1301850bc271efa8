/*
 * Helpers for comments: they build CommentCoreData from a parent comment or a reply, and check
 * whether a paragraph sits in the document's content section.
 */
package com.zoho.writer.comment

import com.zoho.writer.docTree.nodes.ZWContentSection
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWTextBoxSection

object CommentUtils {

    internal fun getCoreData(comment: ZWParentComment): CommentCoreData = CommentCoreData.fromParentComment(comment)

    internal fun getCoreData(reply: ZWReplyComment): CommentCoreData = CommentCoreData.fromReplyComment(reply)

    fun isParaInContentSection(document: ZWDocument, paraId: String): Boolean {
        val section = document.getTreeNodeById(paraId)?.section
        return when {
            section is ZWContentSection -> true
            // A text-box paragraph counts only when the text box's image character lies in a
            // ZWContentSection; an unknown id gives false.
            section is ZWTextBoxSection -> document.getTextBoxImageChar(section)?.section is ZWContentSection
            else -> false
        }
    }

}
