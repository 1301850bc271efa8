/*
 * Lists four shape shadow kinds, each keeping its text form in value.
 */
package com.zoho.writer.conversion.mswModel.word

@Suppress("EnumEntryName")
enum class ShapeShadowType(val value: String) {
    Single("single"),
    Double("double"),
    Emboss("emboss"),
    Perspective("perspective");
}
