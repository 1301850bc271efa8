/*
 * Holds a bookmark style's id, type and optional name, serialized as a data class.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable
@KeepName
data class ZWBookmarkStyle(override var id: String, override val type: String, var name: String? = null) : AbsZWStyle(), ZWCommonFieldStyle
