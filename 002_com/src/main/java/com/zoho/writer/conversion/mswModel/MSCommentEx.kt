/*
 * Reads a Word comment's optional w15 attributes from XML. Each attribute stays null when absent,
 * and the class tells root comments from those with a parent.
 */
package com.zoho.writer.conversion.mswModel

import kotlin.text.equals
import nl.adaptivity.xmlutil.serialization.XmlSerialName
import kotlinx.serialization.Serializable

@Serializable
data class MSCommentEx(
    @XmlSerialName(value = "done", namespace = "http://schemas.microsoft.com/office/word/2012/wordml", prefix = "w15")
    val done: String? = null,
    @XmlSerialName(value = "paraId", namespace = "http://schemas.microsoft.com/office/word/2012/wordml", prefix = "w15")
    val paraId: String? = null,
    @XmlSerialName(value = "paraIdParent", namespace = "http://schemas.microsoft.com/office/word/2012/wordml", prefix = "w15")
    val paraIdParent: String? = null
) {

    /**
     * A comment counts as root only when no parent paragraph id was read, so an empty string still
     * counts as having a parent.
     */
    fun isRootComment(): Boolean{
        return this.paraIdParent.equals(null)
    }
}
