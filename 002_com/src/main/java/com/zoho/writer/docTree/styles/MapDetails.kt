/*
 * Serializable holder pairing a mutable source string with a mutable value string.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable
class MapDetails(
    var source: String,
    var value: String
) {

}
