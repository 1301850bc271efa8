/*
 * Serializable TCFFInfo implementation holding a string value and an optional subType.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable
class TCFillableFieldInfo(
    val subType: String? = null,
    val value: String
) : TCFFInfo
