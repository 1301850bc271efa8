/*
 * Serializable bookmark op style: a type plus nullable id and name that only this class can
 * assign.
 */
package com.zoho.writer.ops

import kotlinx.serialization.Serializable

@Serializable
class ZWBookmarkOpStyle(
    override val type: String
    ) : AbsZWOpStyle()
{
    var id: String? = null
        private set
    var name: String? = null
        private set
}
