/*
 * Serializable field op style: a type plus an optional id that any caller may set.
 */
package com.zoho.writer.ops

import kotlinx.serialization.Serializable

@Serializable
class ZWFieldOpStyles(
    override val type: String
) : AbsZWOpStyle()
{
    var id: String? = null
}
