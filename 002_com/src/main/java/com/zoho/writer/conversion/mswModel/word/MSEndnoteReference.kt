/*
 * Serializable holder for the string id of an endnote reference.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable

@Serializable
data class MSEndnoteReference(val id: String)
