/*
 * Collects the fixed part paths, relationship-type URIs and content-type strings of a Word package
 * in one place. Paths are absolute within the package and start with a slash. The paths under word
 * are built from WORD_ROOT_DIRECTORY by string templates, so they all move together if that root
 * changes. Header and footer relationship files carry numbered names, so they are given as regexes
 * rather than single paths.
 */
package com.zoho.writer.conversion.mswModel

public object FileNameConstants {
    public const val WORD_ROOT_DIRECTORY: String = "/word"
    /**
     * Template expansion of the const root gives, for example, "/word/document.xml".
     */
    public const val DOCUMENT_XML: String = "$WORD_ROOT_DIRECTORY/document.xml"
    public const val NUMBERING_XML: String = "$WORD_ROOT_DIRECTORY/numbering.xml"
    public const val FOOTNOTES_XML: String = "$WORD_ROOT_DIRECTORY/footnotes.xml"
    public const val ENDNOTES_XML: String = "$WORD_ROOT_DIRECTORY/endnotes.xml"
    public const val COMMENTS_XML: String = "$WORD_ROOT_DIRECTORY/comments.xml"
    public const val COMMENTS_EXTENDED_XML: String = "$WORD_ROOT_DIRECTORY/commentsExtended.xml"
    /**
     * Names a directory, with no trailing slash, that holds the per-part relationship files.
     */
    public const val RELS: String = "$WORD_ROOT_DIRECTORY/_rels"
    /**
     * The package-level relationship file sits at the package root, outside the word directory.
     */
    public val HIDDEN_RELS: String = "/_rels/.rels"
    /**
     * Requires at least one digit, so "/word/_rels/header1.xml.rels" matches and
     * "/word/_rels/header.xml.rels" does not; the unescaped dot before rels matches any character.
     */
    public val HEADER_RELS : Regex = "$WORD_ROOT_DIRECTORY/_rels/header\\d+\\.xml.rels".toRegex()
    public val FOOTER_RELS : Regex = "$WORD_ROOT_DIRECTORY/_rels/footer\\d+\\.xml.rels".toRegex()
    public const val CONTENT_TYPE: String = "/[Content_Types].xml"
    public const val CUSTOM_XML: String = "/docProps/custom.xml"

    /**
     * Relationship-type URIs for the styles, settings, theme and numbering parts.
     */
    public const val msRelationshipStyleType: String = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/styles"
    public const val msRelationshipsSettingsType: String = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/settings"
    public const val msRelationshipThemeType: String = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/theme"
    public const val msRelationshipNumberingType: String = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/numbering"

    /**
     * MIME content types as they appear in the content-types part.
     */
    public const val documentDefinition: String = "application/vnd.openxmlformats-officedocument.wordprocessingml.document.main+xml"
    public const val stylesDefinition: String = "application/vnd.openxmlformats-officedocument.wordprocessingml.styles+xml"
    public const val settingsDefinition: String = "application/vnd.openxmlformats-officedocument.wordprocessingml.settings+xml"
    public const val themeDefinition: String = "application/vnd.openxmlformats-officedocument.theme+xml"
    public const val numberingDefinition: String = "application/vnd.openxmlformats-officedocument.wordprocessingml.numbering+xml"
    public const val endNotesDefinition: String = "application/vnd.openxmlformats-officedocument.wordprocessingml.endnotes+xml"
    public const val footNotesDefinition: String = "application/vnd.openxmlformats-officedocument.wordprocessingml.footnotes+xml"
    public const val commentsDefinition: String = "application/vnd.openxmlformats-officedocument.wordprocessingml.comments+xml"
    public const val commentsExtendedDefinition: String = "application/vnd.openxmlformats-officedocument.wordprocessingml.commentsExtended+xml"
    public const val customDefinition: String = "application/vnd.openxmlformats-officedocument.custom-properties+xml"
    /**
     * Unlike its neighbours, this value is a relationship-type URI, not a MIME content type.
     */
    public const val imageDefinition: String = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/image"
    public const val headerDefinition: String = "application/vnd.openxmlformats-officedocument.wordprocessingml.header+xml"
    public const val footerDefinition: String = "application/vnd.openxmlformats-officedocument.wordprocessingml.footer+xml"
}
