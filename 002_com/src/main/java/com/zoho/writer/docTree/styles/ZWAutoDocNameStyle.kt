/*
 * Serializable style record for an automatic document-name field, keyed by id.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

/**
 * EncodeDefault writes isauto and ftype to output even when they keep their default values.
 */
@Serializable
data class ZWAutoDocNameStyle @JvmOverloads constructor(
    override val id: String,
    @EncodeDefault override val isauto: Int = 0,
    @EncodeDefault override val ftype: ZWAutoFieldType = ZWAutoFieldType.autodocname
): ZWAutoFieldStyles()
