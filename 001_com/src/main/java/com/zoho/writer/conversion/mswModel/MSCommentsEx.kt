/*
 * Holds the w15 commentsEx entries as one list and answers reply-structure queries over it. Each
 * query scans the list in order and reads only paraId and paraIdParent.
 */
package com.zoho.writer.conversion.mswModel

import com.zoho.writer.conversion.mswModel.word.MSFile
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName("commentsEx", "http://schemas.microsoft.com/office/word/2012/wordml", "w15")
data class MSCommentsEx(
    @XmlSerialName("commentEx", "http://schemas.microsoft.com/office/word/2012/wordml", "w15")
    var msCommentEx: MutableList<MSCommentEx> = mutableListOf()
) : MSFile {
    /**
     * False for an unknown id, and false when the matching entry has a parent.
     */
    fun isRootComment(paraId: String) = msCommentEx.any { it.paraIdParent == null && it.paraId == paraId }

    /**
     * Ids come back in list order, and the result is empty when no entry names parentid.
     */
    fun getChildCommentIds(parentid: String) = msCommentEx.filter { parentid == it.paraIdParent }.map { it.paraId }

    /**
     * When ids repeat, the first match wins.
     */
    fun getCommentExtended(paragraphId: String?): MSCommentEx? {
        for (msWCommentExtended in msCommentEx) {
            if (msWCommentExtended.paraId == paragraphId) {
                return msWCommentExtended
            }
        }
        return null
    }
}
