/*
 * Routes a find request to the finder for its object type, handing each one only the content,
 * styles, value or criteria it uses, and returns that finder's match list.
 */
package com.zoho.writer.find

import com.zoho.writer.ds.ZWArrayList

object CoreFindMatcher {

    fun findMatches(findMatchInput: FindMatchInput): ZWArrayList<FindMatchResult> {
        val type = findMatchInput.type
        val textCriteria = findMatchInput.textCriteria
        val searchContent = findMatchInput.searchContent
        val value = findMatchInput.value

        // With no else branch this when must cover every FindObjectType, so a new type fails to
        // compile until it gets a branch here.
        return when (type) {
            FindObjectType.TEXT -> TextFinder.findTextWithSplChar(
                searchContent.content, value, textCriteria
            )
            // Wildcard search gets no textCriteria.
            FindObjectType.TEXTPATTERN -> TextFinder.searchWildCard(
                searchContent.content, value
            )
            FindObjectType.IMAGE -> ImageFinder.find(searchContent)
            FindObjectType.TABLE -> TableFinder.find(searchContent)
            FindObjectType.BOOKMARKS -> BookmarkFinder.find(searchContent)
            FindObjectType.FIELDS -> FieldFinder.find(searchContent, value)
            FindObjectType.HEADINGS -> HeadingsFinder.find(searchContent, value)
            // Note searches read only styles, ignoring content and value.
            FindObjectType.ENDNOTE -> BlockFinder.findEndnotes(searchContent.styles)
            FindObjectType.FOOTNOTE -> BlockFinder.findFootnotes(searchContent.styles)
        }
    }
}
