/*
 * Serializable user detail record that supplies every UserDetailBase property through its
 * constructor, so kotlinx serialization reads and writes them under these exact names.
 */
package com.zoho.writer.docTree

import kotlinx.serialization.Serializable

@Serializable
data class BaseUserDetail(override val color : String,
                          override val light_color : String,
                          override val bookmarkVisibility: Boolean,
                          override val cstatus: Int,
                          override val editor_mode: Int,
                          override val fname: String,
                          override val fname_JS: String,
                          override val uuids: String
) : UserDetailBase
