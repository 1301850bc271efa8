/*
 * Gives five list kinds, each paired with its uppercase string code in value.
 */
package com.zoho.writer.docTree.styles

enum class ZWShapeTextListType(val value: String) {
    None("NONE"), Character("CHARACTER"), Number("NUMBER"),
    Picture("PICTURE"), Selectable("SELECTABLE")
}
