package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

// used for storing a character's details (glyphIndex, position, dimensions, character)

@Serializable
data class ZWShapeTextBodyCharacterBox @JvmOverloads constructor(
   var glyphIndex: Int? = null,
   var pos: ZWShapePosition? = null,
   var dim: ZWShapeDimensions? = null,
   var character: String? = null
)
