/*
 * Lists four shape picture fill modes, each paired with an uppercase string value.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable
enum class ZWShapePictureFillTypes(val value : String) {
    Frame("FRAME"),
    Tile("TILE"),
    Fill("FILL"),
    Fit("FIT");
}
