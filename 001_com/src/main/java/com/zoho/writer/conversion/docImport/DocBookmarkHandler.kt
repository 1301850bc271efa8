package com.zoho.writer.conversion.docImport

import com.zoho.writer.conversion.getRandomString
import com.zoho.writer.conversion.docImport.model.DocBookmark
import com.zoho.writer.conversion.docImport.parser.DocParser
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWParagraph

/**
 * Handles bookmark collection and emission for DOC import.
 *
 * @property parser     The DocParser instance for bookmark data.
 * @property zwDocument The ZWDocument being built.
 * @property conversion The shared conversion state.
 */
class DocBookmarkHandler(
    private val parser: DocParser,
    private val zwDocument: ZWDocument,
    private val conversion: DocToZdocConversion
) {

    /**
     * Generates bookmark IDs and builds position-keyed bookmark entries
     * from the bookmark table.
     *
     * Bookmarks with an empty name or a name starting with "_GoBack" are
     * skipped. Names starting with "_Toc" get a "toc_" prefixed ID.
     */
    fun buildBookmarks() {
        for (bm in parser.bookmarks) {
            // Skipped bookmarks get no ID and no position entries, so no markers are ever emitted
            // for them.
            if (bm.name.isEmpty() || bm.name.startsWith("_GoBack")) continue
            // getOrPut keeps the first ID for a name, so a repeated bookmark name reuses one ID
            // across all its start and end entries.
            conversion.bookmarkIdsByName.getOrPut(bm.name) {
                val rand = getRandomString(6)
                if (bm.name.startsWith("_Toc")) "toc_" + rand else rand
            }

            // Several bookmarks can start or end at the same character position; each list keeps
            // table order.
            conversion.bookmarkStartToEntries.getOrPut(bm.startCp) { mutableListOf() }.add(bm)
            conversion.bookmarkEndToEntries.getOrPut(bm.endCp) { mutableListOf() }.add(bm)
        }
    }

    /**
     * Emits bookmark end markers at the given character position.
     *
     * @param zwPara       The target ZWParagraph.
     * @param cp           The character position.
     */
    fun emitBookmarkEndsAt(zwPara: ZWParagraph, cp: Int) {
        // A position with no bookmark ending there leaves the paragraph untouched.
        val ends = conversion.bookmarkEndToEntries[cp] ?: return
        for (bm in ends) {
            val id = conversion.bookmarkIdsByName[bm.name] ?: continue
            // The first two parameters keep their defaults
            zwPara.createBookmarkEnd(id = id, name = bm.name)
        }
    }
}
