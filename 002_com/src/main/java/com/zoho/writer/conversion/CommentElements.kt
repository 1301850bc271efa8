/*
 * Pairs a comment's id with its built JSON object.
 */
package com.zoho.writer.conversion

import kotlinx.serialization.json.JsonObject

data class CommentElements(val id: String, val json: JsonObject)
