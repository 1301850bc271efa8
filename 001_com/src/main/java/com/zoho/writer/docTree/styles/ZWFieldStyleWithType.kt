/*
 * Defines an open, serializable field style holding ftype, id and type strings; only id is
 * mutable.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable
open class ZWFieldStyleWithType(
    val ftype: String,
    override var id: String,
    override val type: String,
) : AbsZWStyle(), ZWCommonFieldStyle
