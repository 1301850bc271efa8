/*
 * Declares the fields that both decoded user detail variants share.
 */
package com.zoho.writer.docTree

import kotlinx.serialization.Serializable

/**
 * Decoding picks the concrete variant from the JSON object's keys, not from a type field.
 */
@Serializable(with = UserDetailBaseSerializer::class)
sealed interface UserDetailBase {
    val color: String
    val light_color: String
    val bookmarkVisibility: Boolean
    val cstatus: Int
    val editor_mode: Int
    val fname: String
    val fname_JS: String
    val uuids: String
}
