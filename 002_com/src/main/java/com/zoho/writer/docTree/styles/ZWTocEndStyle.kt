/*
 * Holds a serializable ZWTocStyle whose type tag is always encoded, with an optional TCAction
 * list.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.ds.ZWArrayList
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

/**
 * EncodeDefault writes "tocend" even when left at its default; tc stays null unless supplied.
 */
@Serializable
data class ZWTocEndStyle(
    @EncodeDefault
    override val type: String = "tocend",
    override val tc: ZWArrayList<TCAction>? = null
) : ZWTocStyle
