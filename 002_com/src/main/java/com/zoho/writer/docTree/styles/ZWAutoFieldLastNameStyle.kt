package com.zoho.writer.docTree.styles

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

/**
 * EncodeDefault writes isauto and ftype to serialized output even at their defaults, 0 and
 * last_name, and JvmOverloads lets Java callers pass only id.
 */
@Serializable
data class ZWAutoFieldLastNameStyle @JvmOverloads constructor(
    override val id: String,
    @EncodeDefault override val isauto: Int = 0,
    @EncodeDefault override val ftype: ZWAutoFieldType = ZWAutoFieldType.last_name
): ZWAutoFieldStyles()
