/*
 * Holds one serializable run of comment text. Its optional mark list is read and written under the
 * key "marks", and its type tag is written on every encode, since "text" is only its default.
 */
package com.zoho.writer.docTree.styles.comments

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class ZWRichTextContent(
    @SerialName("marks")
    val zwRichTextMark: List<ZWRichTextMark>? = null,
    val text: String,
    // Always written, even when it is the default "text".
    @EncodeDefault
    override val type: String = "text"
) : ZWRichTextCommon
