/*
 * Shared contract for entries that carry an id, a display name and a fixed type.
 */
package com.zoho.writer.docTree.styles

interface MMInfoRequired: CommonMMInfo {
    var id: String
    var display_name: String
    val type: String
    var category: String?
    var shorten_name: String?
}
