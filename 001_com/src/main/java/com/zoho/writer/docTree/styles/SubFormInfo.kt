/*
 * Serializable wrapper holding a single mutable type string.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable
class SubFormInfo(
    var type:String
)
