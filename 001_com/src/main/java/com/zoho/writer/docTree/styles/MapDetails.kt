/*
 * Serializable, mutable pair of a source string and a value string.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable
class MapDetails (var source: String, var value: String)
