/*
 * Serializable data holder that wraps one mutable string, ch, for character list text.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable
data class ZWShapeTextCharacterListText(var ch: String)
