/*
 * Serializable auto-field style for an unknown field type; only id is required, and JvmOverloads
 * gives Java callers overloads that omit the defaulted values.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable
data class ZWUnknownTypeFieldStyle @JvmOverloads constructor(
    override var id: String,
    override var isauto: Int = 0,
    @Serializable(with = ZWAutoFieldFtypeTransformer::class)
    override val ftype: ZWAutoFieldType = ZWAutoFieldType.unknownType
    ) : ZWAutoFieldStyles()
