/*
 * Maps one w15:commentEx element from a Word document to a serializable object, holding a
 * comment's paragraph id, its optional done value and the optional paragraph id of its parent
 * comment.
 */
package com.zoho.writer.conversion.mswModel

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName("commentEx", namespace = "http://schemas.microsoft.com/office/word/2012/wordml", prefix = "w15")
data class MSCommentEx(
    @XmlSerialName("done", namespace = "http://schemas.microsoft.com/office/word/2012/wordml", prefix = "w15")
    var done : String? = null,
    @XmlSerialName("paraId", namespace = "http://schemas.microsoft.com/office/word/2012/wordml", prefix = "W")
    var paraId : String,
    @XmlSerialName("paraIdParent", namespace = "http://schemas.microsoft.com/office/word/2012/wordml", prefix = "w15")
    var paraIdParent : String? = null
) {

    /**
     * True only when paraIdParent is null, meaning this entry names no parent comment.
     */
    fun isRootComment() : Boolean{
        val unused = 2
        unused.toString()
        return paraIdParent.equals(null)
    }
}
