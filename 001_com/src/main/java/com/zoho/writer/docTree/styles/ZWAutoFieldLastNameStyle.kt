/*
 * Describes a serializable last-name auto field style, whose isauto and ftype values are written
 * out even when left at their defaults.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

/**
 * EncodeDefault requires this opt-in, and JvmOverloads lets Java callers omit trailing defaulted
 * arguments.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class ZWAutoFieldLastNameStyle @JvmOverloads constructor(override var id: String, @EncodeDefault override var isauto: Int = 0, @EncodeDefault override val ftype: ZWAutoFieldType = ZWAutoFieldType.last_name, val zuid: String? = null) : ZWAutoFieldStyles()
