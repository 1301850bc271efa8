package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

/**
 * Whether a shape's text body keeps the paragraph spacing before its first and after its last
 * paragraph (set from the DrawingML bodyPr spcFirstLastPara flag).
 */
@Serializable
data class ZWShapeParaSpacingProps(val first: Boolean? = null, val last: Boolean? = null)
