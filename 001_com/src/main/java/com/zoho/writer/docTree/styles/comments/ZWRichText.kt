package com.zoho.writer.docTree.styles.comments

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Implementation of ZWRichTextCommon as a document of paragraphs
 */
@Serializable
class ZWRichText(
    @EncodeDefault @SerialName("content") val paragraphs: List<ZWRichTextParagraph> = mutableListOf(),
    @EncodeDefault override val type: String = "doc",
) : ZWRichTextCommon
