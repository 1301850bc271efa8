package com.zoho.writer.docTree.styles

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

/**
 * EncodeDefault forces isauto and ftype into output even when unchanged.
 */
@Serializable
data class ZWAutoFieldEmailStyle @JvmOverloads constructor(
    override val id:String,
    @EncodeDefault override val isauto: Int = 0,
    @EncodeDefault override val ftype:ZWAutoFieldType = ZWAutoFieldType.user_email
) : ZWAutoFieldStyles()
