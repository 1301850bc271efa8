/*
 * Reads the id of a comment range start or end marker. On close it appends the matching
 * DCCommentRangeStart or DCCommentRangeEnd inline to the parent content, then reports the id
 * through onResolve.
 */
package com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel.destinations

import com.zoho.writer.conversion.documentConversion.model.inline.DCCommentRangeEnd
import com.zoho.writer.conversion.documentConversion.model.inline.DCCommentRangeStart
import com.zoho.writer.conversion.documentConversion.model.style.DCTextStyle

internal class CommentRangeMarkerDestination(
    private val parentContent: ContentDestination,
    private val isStart: Boolean,
    private val onResolve: (String) -> Unit = {},
) : RtfDestination {

    override fun text(s: String) {
        idText.append(s)
    }

    override fun styleChanged(style: DCTextStyle) = Unit

    override fun controlWord(name: String, param: Int?) {
        // Only the first control word that carries a parameter counts, whatever its name.
        if (paramId == null && param != null) {
            paramId = param
        }
    }

    override suspend fun close() {
        // A numeric id wins over text; with neither, nothing is appended and onResolve is not
        // called.
        val resolved = paramId?.toString() ?: idText.toString().trim().ifEmpty { null } ?: return
        if (isStart) {
            parentContent.appendInline(DCCommentRangeStart(resolved))
        } else {
            parentContent.appendInline(DCCommentRangeEnd(resolved))
        }
        onResolve(resolved)
    }

    private val idText = StringBuilder()
    private var paramId: Int? = null
}
