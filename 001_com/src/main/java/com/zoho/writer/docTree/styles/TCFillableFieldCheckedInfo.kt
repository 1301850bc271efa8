/*
 * Serializable TCFFInfo implementation that carries only a boolean checked state.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable
class TCFillableFieldCheckedInfo(
    val checked: Boolean
) : TCFFInfo
