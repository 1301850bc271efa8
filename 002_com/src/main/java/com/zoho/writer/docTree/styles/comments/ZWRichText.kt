/*
 * Top-level rich-text document that serializes its paragraphs under the "content" key, with a
 * "doc" type tag, as one ZWRichTextCommon node.
 */
package com.zoho.writer.docTree.styles.comments

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The opt-in is needed because EncodeDefault belongs to kotlinx's experimental serialization API.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class ZWRichText (
    @SerialName("content")
    val paragraphs: List<ZWRichTextParagraph>,

    // Always written out, even when left at the default
    @EncodeDefault
    override val type: String = "doc"
) : ZWRichTextCommon
