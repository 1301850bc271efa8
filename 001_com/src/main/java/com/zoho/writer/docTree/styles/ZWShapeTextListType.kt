package com.zoho.writer.docTree.styles

/**
 * The kind of a shape text paragraph's list bullet, the string ZWShapeTextParaListBulletData.type holds.
 */
enum class ZWShapeTextListType(val value: String) {
    Character("CHARACTER"), Number("NUMBER")
}
