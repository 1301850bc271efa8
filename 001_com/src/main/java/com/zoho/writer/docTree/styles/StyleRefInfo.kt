/*
 * Serializable wrapper around one mutable linked_style string, using that JSON key.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable
class StyleRefInfo(
    var linked_style:String
)
