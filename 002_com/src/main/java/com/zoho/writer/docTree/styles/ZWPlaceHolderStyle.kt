/*
 * A serializable ZWTextStyle subtype that carries one cls string.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable
data class ZWPlaceHolderStyle(val cls: String) : ZWTextStyle()
