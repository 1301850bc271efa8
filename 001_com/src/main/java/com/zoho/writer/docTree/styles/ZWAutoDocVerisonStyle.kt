package com.zoho.writer.docTree.styles

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

/**
 * EncodeDefault keeps isauto and ftype in the serialized output even when they hold their default
 * values.
 */
@Serializable
open class ZWAutoDocVerisonStyle @JvmOverloads constructor(
    @EncodeDefault override var isauto: Int = 0,
    @EncodeDefault override val ftype: ZWAutoFieldType = ZWAutoFieldType.autodocversion,
    override var id:String,
    // Skipped by Java serialization only; kotlinx serialization still writes it.
    @kotlin.jvm.Transient val value:String? = null
):ZWAutoFieldStyles()
