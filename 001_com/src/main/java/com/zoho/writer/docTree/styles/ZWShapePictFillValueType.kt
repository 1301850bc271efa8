/*
 * Picture-fill value types, each carrying an upper-case string code in value.
 */
package com.zoho.writer.docTree.styles

enum class ZWShapePictFillValueType(val value : String) {
    UserDefined("USERDEFINED"),ThemeBg("THEMEBG"),ClipArt("CLIPART"),Texture("TEXTURE"),
    External("EXTERNAL"),PlaceHolder("PLACEHOLDER")
}
