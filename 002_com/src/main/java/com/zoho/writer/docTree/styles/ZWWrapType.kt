/*
 * Lists three wrap values, which kotlinx serialization encodes under their constant names.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable
enum class  ZWWrapType{
    square, front, behind
}
