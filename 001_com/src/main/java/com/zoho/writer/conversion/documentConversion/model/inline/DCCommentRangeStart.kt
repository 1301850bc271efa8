/*
 * Marks where a comment's range starts within inline content; commentId is its only state, so
 * shallowCopy rebuilds it from that alone.
 */
package com.zoho.writer.conversion.documentConversion.model.inline

import com.zoho.writer.conversion.documentConversion.model.base.DCNode
import com.zoho.writer.conversion.documentConversion.model.interfaces.DCInline

class DCCommentRangeStart(
    var commentId: String,
) : DCNode(), DCInline {
    override fun shallowCopy(): DCNode = DCCommentRangeStart(commentId)
}
