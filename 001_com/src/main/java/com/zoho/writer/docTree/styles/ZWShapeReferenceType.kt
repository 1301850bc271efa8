/*
 * Maps each reference kind to the uppercase string that ZWShapeReference.setZWShapeReferenceType
 * stores.
 */
package com.zoho.writer.docTree.styles

enum class ZWShapeReferenceType(val value: String) {
    Theme("THEME"), ThemeIndex("THEMEINDEX"), Custom("CUSTOM")
}
