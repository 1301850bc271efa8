/*
 * Pairs a document operation collection with a match count, serializable through
 * kotlinx.serialization.
 */
package com.zoho.writer.execCommand

import com.zoho.writer.ops.zwDocOp.ZWDocOpCollection
import kotlinx.serialization.Serializable

@Serializable
data class TextStyleMatchResult(val docOps: ZWDocOpCollection, val matchCount: Int)
