/*
 * Carries one fname string as a serializable, value-compared record.
 */
package com.zoho.writer.docTree

import kotlinx.serialization.Serializable

/**
 * The serialized form keys the value under the property name fname.
 */
@Serializable
data class UserData(val fname: String)
