/*
 * Serializable PStyle subtype that holds one optional ZWDefaultTextStyle, null when omitted.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

/**
 * JvmOverloads adds a no-argument constructor for Java callers, which leaves textFormat null.
 */
@Serializable
data class ZWStyleInsideParaStyle @JvmOverloads constructor( var textFormat: ZWDefaultTextStyle? = null
): PStyle()
