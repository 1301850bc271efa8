/*
 * Model of a page-number auto field with an optional al value.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

/**
 * Serialization goes through AutoDeserializer instead of a generated serializer.
 */
@Serializable(with = AutoDeserializer::class)
class ZWAutoFieldPageNoStyle @JvmOverloads constructor(
    override var id: String,
    override var isauto: Int = 1,
    override val ftype: ZWAutoFieldType = ZWAutoFieldType.autopno,
    var al: Int? = null
) : ZWAutoFieldStyles()
