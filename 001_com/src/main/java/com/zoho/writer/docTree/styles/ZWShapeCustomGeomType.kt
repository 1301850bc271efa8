/*
 * Custom geometry kinds; each constant carries its own string value.
 */
package com.zoho.writer.docTree.styles

enum class ZWShapeCustomGeomType(val value: String) {
    Unknown_Custon("UNKNOWN_CUSTOM"),
    Pencil("PENCIL"),
    Sketch("SKETCH"),
    Highlighter("HIGHLIGHTER")
}
