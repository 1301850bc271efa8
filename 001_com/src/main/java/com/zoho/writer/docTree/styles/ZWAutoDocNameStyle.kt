/*
 * Serializable auto-field style for the document name, keyed by id.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

@Serializable
public data class ZWAutoDocNameStyle @JvmOverloads constructor(
    override var id: String,
    @EncodeDefault
    override var isauto: Int = 0,
    @EncodeDefault
    override val ftype: ZWAutoFieldType = ZWAutoFieldType.autodocname
) : ZWAutoFieldStyles()
