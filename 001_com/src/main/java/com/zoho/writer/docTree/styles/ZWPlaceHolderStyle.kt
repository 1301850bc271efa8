/*
 * A text style subtype that adds a single read-only string, cls.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

/**
 * The compiler plugin generates a kotlinx.serialization serializer that includes cls.
 */
@Serializable
class ZWPlaceHolderStyle constructor(val cls: String): ZWTextStyle()
