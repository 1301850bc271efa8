package com.zoho.writer.docTree.styles

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

/**
 * ZWUnknownTypeFieldStyle is a data class that represents styling information for unknown or unsupported field types.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
internal data class ZWUnknownTypeFieldStyle @JvmOverloads constructor(
    override val id: String,
    override val isauto: Int = 0,
    // Always written, even when it still holds the default value
    @EncodeDefault
    override val ftype: ZWAutoFieldType = ZWAutoFieldType.unknownType
) : ZWAutoFieldStyles()
