/*
 * Holds the relationship type URIs that identify the parts a Word package's relationships point
 * to, so entries can be matched by type, plus a helper that reduces a target path to its file
 * name.
 */
package com.zoho.writer.conversion.mswModel.word._rels

const val msRelationHeaderType = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/header"

const val msRelationshipFooterType =
    "http://schemas.openxmlformats.org/officeDocument/2006/relationships/footer"

const val msRelationshipStyleType =
    "http://schemas.openxmlformats.org/officeDocument/2006/relationships/styles"

const val msRelationshipsSettingsType =
    "http://schemas.openxmlformats.org/officeDocument/2006/relationships/settings"

const val msRelationshipThemeType =
    "http://schemas.openxmlformats.org/officeDocument/2006/relationships/theme"

const val msRelationshipsDocument =
    "http://schemas.openxmlformats.org/officeDocument/2006/relationships/officeDocument"

const val msRelationshipNumberingType =
    "http://schemas.openxmlformats.org/officeDocument/2006/relationships/numbering"

const val msRelationshipCustomXmlType =
    "http://schemas.openxmlformats.org/officeDocument/2006/relationships/custom-properties"

/**
 * Keeps only the text after the last slash, so "media/image1.png" becomes "image1.png"; a string
 * without a slash comes back whole.
 */
fun String.getFileName(): String {
    return this.substringAfterLast("/")
}
