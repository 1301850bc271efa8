/*
 * A serializable paragraph whose optional content list is read and written under the key
 * "content", and whose type is always encoded as "paragraph".
 */
package com.zoho.writer.docTree.styles.comments

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ZWRichTextParagraph(
    @SerialName("content")
    val textContents: List<ZWRichTextContent>? = null,
    @EncodeDefault
    override val type: String = "paragraph"
) : ZWRichTextCommon
