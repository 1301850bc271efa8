/*
 * Serializable setting holding an exclude flag and its excludeValue, defaulting to false and
 * empty.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable
data class ZWDateFilter (
    val exclude:Boolean = false,
    val excludeValue:String = ""
)
