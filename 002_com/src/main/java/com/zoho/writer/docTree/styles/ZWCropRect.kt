/*
 * Serializable record of four crop values, one per edge, each kept as an unparsed string.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable
data class ZWCropRect(
    val cropTop:String,
    val cropBottom:String,
    val cropLeft: String,
    val cropRight:String
)
