/*
 * Serializable link style: the type is fixed at construction, id is read-only outside the class,
 * and the link fields stay nullable and mutable.
 */
package com.zoho.writer.ops

import kotlinx.serialization.Serializable

@Serializable
class ZWLinkOpStyle(override val type: String) : AbsZWOpStyle(), ZWOpCommonFieldStyle {

    override var id: String? = null
        private set

    var url: String? = null

    var lnktype: Int? = null

    var target: String? = null

    var tooltip: String? = null

    var text: String? = null
}
