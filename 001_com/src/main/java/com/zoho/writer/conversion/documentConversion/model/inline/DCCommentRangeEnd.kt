/*
 * Marks where a comment's range ends within inline content, linked to its comment by commentId;
 * shallowCopy keeps only that id.
 */
package com.zoho.writer.conversion.documentConversion.model.inline

import com.zoho.writer.conversion.documentConversion.model.base.DCNode
import com.zoho.writer.conversion.documentConversion.model.interfaces.DCInline

class DCCommentRangeEnd(
    var commentId: String,
) : DCNode(), DCInline {
    override fun shallowCopy(): DCNode = DCCommentRangeEnd(commentId)
}
