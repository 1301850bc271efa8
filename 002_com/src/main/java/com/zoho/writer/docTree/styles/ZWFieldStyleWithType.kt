/*
 * Serializable field style that adds an ftype string to the shared id, type and tc members.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.ds.ZWArrayList
import kotlinx.serialization.Serializable

/**
 * tc defaults to null, so decoding succeeds when input omits it.
 */
@Serializable
class ZWFieldStyleWithType(
    val ftype: String,
    override val id: String,
    override val type: String,
    override val tc: ZWArrayList<TCAction>? = null) : ZWCommonFieldStyle
