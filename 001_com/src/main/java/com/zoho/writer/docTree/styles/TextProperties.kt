/*
 * Serializable text fill, stroke and effects, each optional and null by default; JvmOverloads
 * gives Java constructors that omit trailing arguments.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Suppress("UNCHECKED_CAST", "NAME_SHADOWING", "LocalVariableName")
@Serializable()
data class TextProperties @JvmOverloads constructor(
var fill:ZWShapeFill? = null,
 var stroke:ZWShapeStroke? = null,
 var effects:ZWShapeEffects? = null)
