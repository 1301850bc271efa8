/*
 * Holds the fixed part locations of a WordprocessingML package, each written as a path from the
 * package root with a leading slash. It also holds regexes for numbered header and footer
 * relationship parts, and the relationship type URIs that appear in the Type attribute of .rels
 * entries.
 */
package com.zoho.writer.conversion.mswModel

object FileNameConstants {
    const val WORD_ROOT_DIRECTORY: String = "/word"

    const val DOCUMENT_XML: String = "/word/document.xml"
    const val STYLES_XML: String = "/word/styles.xml"
    const val NUMBERING_XML: String = "/word/numbering.xml"
    const val SETTINGS_XML: String = "/word/settings.xml"
    /**
     * This is a directory prefix, not a file; the relationship parts below all sit under it.
     */
    const val RELS: String = "/word/_rels"

    const val DOCUMENT_RELS: String = "/word/_rels/document.xml.rels"
    const val NUMBERING_RELS: String = "/word/_rels/numbering.xml.rels"
    /**
     * Matches paths such as /word/_rels/header1.xml.rels, where the digits differ for each header
     * part, so a fixed constant cannot name them.
     */
    val HEADER_RELS: Regex = "/word/_rels/header\\d+\\.xml.rels".toRegex()
    val FOOTER_RELS: Regex = "/word/_rels/footer\\d+\\.xml.rels".toRegex()
    /**
     * These are the package-level relationships at the root, outside /word; the officeDocument
     * type below marks the entry that points from here to the main document part.
     */
    const val HIDDEN_RELS: String = "/_rels/.rels"

    const val CUSTOM_XML: String = "/docProps/custom.xml"

    /**
     * THEME and MEDIA are directory prefixes, not single parts.
     */
    const val THEME: String = "/word/theme"
    const val ENDNOTES: String = "/word/endnotes.xml"
    const val FOOTNOTES: String = "/word/footnotes.xml"
    const val COMMENTS: String = "/word/comments.xml"
    const val COMMENTS_EXTENDED: String = "/word/commentsExtended.xml"
    /**
     * These are bare name stems, not paths like the surrounding constants.
     */
    const val HEADER: String = "header"
    const val FOOTER: String = "footer"
    const val MEDIA: String = "/word/media"

    // Open-xml relationship types
    const val msRelationHeaderType: String = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/header"
    const val msRelationshipFooterType: String = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/footer"
    const val msRelationshipStyleType: String = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/styles"
    const val msRelationshipsSettingsType: String = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/settings"
    const val msRelationshipThemeType: String = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/theme"
    const val msRelationshipsDocument: String = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/officeDocument"
    const val msRelationshipNumberingType: String = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/numbering"
}
