/*
 * Declares a serializable field style that holds only an id and a type.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable
class ZWOptionalConditionalFieldStyle(
    override var id: String,
    override val type: String
) : AbsZWStyle(), ZWCommonFieldStyle
