/*
 * Serializable style for an email auto field; ftype defaults to user_email and zuid is optional.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

/**
 * EncodeDefault writes isauto and ftype to the output even when they keep their default values.
 */
@Serializable
data class ZWAutoFieldEmailStyle @JvmOverloads constructor(
    override var id: String,
    @EncodeDefault
    override var isauto: Int = 0,
    @EncodeDefault
    override val ftype: ZWAutoFieldType = ZWAutoFieldType.user_email,
    val zuid: String? = null
) : ZWAutoFieldStyles()
