/*
 * An inline node that refers to a comment by commentId; it has no other state, so shallowCopy
 * needs only the id.
 */
package com.zoho.writer.conversion.documentConversion.model.inline

import com.zoho.writer.conversion.documentConversion.model.base.DCNode
import com.zoho.writer.conversion.documentConversion.model.interfaces.DCInline

class DCCommentReference(
    var commentId: String,
) : DCNode(), DCInline {
    override fun shallowCopy(): DCNode = DCCommentReference(commentId)
}
