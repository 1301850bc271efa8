/*
 * Serializable PStyle subtype holding an optional text format, null unless given.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

/**
 * JvmOverloads also gives Java callers a no-argument constructor.
 */
@Serializable
data class ZWStyleInsideParaStyle @JvmOverloads constructor(
    var textFormat: ZWDefaultTextStyle? = null
) : PStyle()
