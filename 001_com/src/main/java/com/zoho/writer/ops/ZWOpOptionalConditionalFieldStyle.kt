/*
 * Serializable field style whose id starts null and can't be set outside the class.
 */
package com.zoho.writer.ops

import kotlinx.serialization.Serializable

@Serializable
class ZWOpOptionalConditionalFieldStyle(override val type: String) : AbsZWOpStyle(), ZWOpCommonFieldStyle {

    override var id : String? = null
        private set
}
