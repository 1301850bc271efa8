/*
 * Serializable record with one string field, fname, which must be present when decoding.
 */
package com.zoho.writer.docTree

import kotlinx.serialization.Serializable

@Serializable
data class UserData(val fname: String)
