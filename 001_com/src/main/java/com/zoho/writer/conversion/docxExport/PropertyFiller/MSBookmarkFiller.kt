/*
 * Copies a bookmark style's name and id into Word bookmark start and end objects. The class keeps
 * one start and one end instance, and every call changes and returns that same instance, so a
 * caller holding an earlier result sees it change on the next call. If reading the style throws,
 * the error is logged and the object keeps its earlier values.
 */
package com.zoho.writer.conversion.docxExport.PropertyFiller

import co.touchlab.kermit.Logger
import com.zoho.writer.conversion.mswModel.word.MSBookmarkEnd
import com.zoho.writer.conversion.mswModel.word.MSBookmarkStart
import com.zoho.writer.docTree.styles.ZWBookmarkStyle

class MSBookmarkFiller {
    var msBookMarkStart = MSBookmarkStart("", "", null, null)
    var msBookmarkEnd = MSBookmarkEnd("")
    fun convertToMSBookmarkStartProperty(zwCommonFieldStyle: ZWBookmarkStyle): MSBookmarkStart {
        try {
            // A null name is written as an empty name, and msId is still set from this style.
            this.msBookMarkStart.msName = zwCommonFieldStyle.name ?: ""

            val id = zwCommonFieldStyle.id
            var bookmarkId = id
            // replace drops every "toc_" in the id, not only the leading one: "toc_12" gives "12"
            // and "toc_a_toc_b" gives "a_b".
            if (bookmarkId.startsWith("toc_")) {
                bookmarkId = bookmarkId.replace("toc_", "")
            }
            msBookMarkStart.msId = bookmarkId
        } catch (e: Exception) {
            Logger.e("KMP_Export_Docx::Exception in processing bookmarkStart property", e)
        }
        return msBookMarkStart
    }

    fun convertToMSBookmarkEndProperty(zwCommonFieldStyle: ZWBookmarkStyle): MSBookmarkEnd {
        try {
            val id = zwCommonFieldStyle.id
            var bookmarkId = id
            if (bookmarkId.startsWith("toc_")) {
                bookmarkId = id.replace("toc_", "")
            }
            msBookmarkEnd.msId = bookmarkId
        } catch (e: Exception) {
            Logger.e("KMP_Export_Docx::Exception in processing bookmarkEnd property:", e)
        }
        return msBookmarkEnd
    }
}
