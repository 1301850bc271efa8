/*
 * Holds the w15 commentsEx list of a Word document and reads reply threads from it; each entry's
 * paraIdParent points at the paraId of the comment it answers.
 */
package com.zoho.writer.conversion.mswModel

import com.zoho.writer.conversion.mswModel.word.MSFile
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName(value = "commentsEx", namespace = "http://schemas.microsoft.com/office/word/2012/wordml", prefix = "w15")
data class MSCommentsEx(
    @XmlSerialName(value = "commentEx", namespace = "http://schemas.microsoft.com/office/word/2012/wordml", prefix = "w15")
    val msCommentEx: List<MSCommentEx>
) : MSFile {
    fun isRootComment(paraId: String): Boolean {
        msCommentEx.forEach { msCommentEx ->
            if (msCommentEx.paraIdParent.equals(null) && msCommentEx.paraId == paraId) {
                return true
            }
        }
        return false
    }

    fun getChildCommentIds(parentid: String): List<String>{
        val list = mutableListOf<String>()
        // Returns direct replies only, in list order, and skips entries with no paraId. forEach
        // yields Unit, so let returns the filled list.
        return msCommentEx.forEach{ msCommentex ->
            if(parentid == msCommentex.paraIdParent){
                msCommentex.paraId?.let { list.add(it) }
            }
        }.let{ list }
    }
}
