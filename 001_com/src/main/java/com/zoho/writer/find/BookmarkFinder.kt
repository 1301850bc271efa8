package com.zoho.writer.find

import com.zoho.writer.docTree.styles.ZWBookmarkStyle
import com.zoho.writer.docTree.styles.ZWStyle
import com.zoho.writer.ds.ZWArrayList

object BookmarkFinder {

    // ===== Public API =====

    /**
     * Find all bookmark positions.
     * A bookmark is identified by a char code 14 in the content at a style position
     * where the style type is "bookmark" and the bookmark ID does not contain "toc_".
     *
     * Returns FindMatchResult with start=position (single position, not a range).
     */
    fun find(searchContent: FindSearchContent): ZWArrayList<FindMatchResult> {
        val content = searchContent.content
        val styles = searchContent.styles

        // If content or styles is missing, no bookmarks are returned.
        if (content == null || styles == null) return ZWArrayList()

        return getBookmarksIndices(content, styles)
    }

    // ===== Private: Bookmark index finder =====

    /**
     * Iterates styles looking for bookmark-type entries. For each matching style at index i,
     * checks if the bookmark ID contains "toc_" (skipped if it does) and if the character
     * at content[i] is char code 14. If so, adds a FindMatchResult with start=i.
     */
    private fun getBookmarksIndices(content: String, styles: ZWArrayList<ZWStyle?>): ZWArrayList<FindMatchResult> {
        val bookmarkIndices = ZWArrayList<FindMatchResult>()

        if (content.isEmpty() || styles.size == 0) return bookmarkIndices

        // Styles and content are read in parallel: style i describes content character i.
        for (i in 0 until styles.size) {
            val style = styles.get(i)
            if (style?.type != "bookmark") continue

            // Any style with type "bookmark" must be a ZWBookmarkStyle, or this cast throws.
            val bookmarkStyle = style as ZWBookmarkStyle

            // Skip TOC-generated bookmarks
            if (bookmarkStyle.id.indexOf("toc_") != -1) continue

            // Check char at content index is char code 14
            if (content[i] == '\u000e') {
                bookmarkIndices.add(FindMatchResult(
                    start = i
                ))
            }
        }

        return bookmarkIndices
    }
}
