/*
 * Holds a paragraph's rich text runs, serialized under the key "content", with its type defaulting
 * to "paragraph".
 */
package com.zoho.writer.docTree.styles.comments

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ZWRichTextParagraph(@SerialName("content") val textContents: List<ZWRichTextContent>,
                          override val type: String = "paragraph") : ZWRichTextCommon
