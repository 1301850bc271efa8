/*
 * Models one bookmark marker node, identified by bookmarkId and name, whose marker is START or
 * END.
 */
package com.zoho.writer.conversion.documentConversion.model.inline

import com.zoho.writer.conversion.documentConversion.model.base.DCNode
import com.zoho.writer.conversion.documentConversion.model.interfaces.DCInline

class DCBookmark(
    var bookmarkId: String,
    var name: String,
    var marker: DCBookmarkMarker,
) : DCNode(), DCInline {
    /**
     * Both column bounds stay null unless set, and shallowCopy carries them over unchanged.
     */
    var columnFirst: Int? = null
    var columnLast: Int? = null

    override fun shallowCopy(): DCNode = DCBookmark(bookmarkId, name, marker).also {
        it.columnFirst = columnFirst
        it.columnLast = columnLast
    }
}
