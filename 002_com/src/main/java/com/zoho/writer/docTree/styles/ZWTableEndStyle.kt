/*
 * Serializable style that marks a table end, with optional tc actions.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.ds.ZWArrayList
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

/**
 * The opt-in is needed because EncodeDefault is experimental; it forces type into the output even
 * at its default "tableend".
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class ZWTableEndStyle(@EncodeDefault override val type: String = "tableend"  , override val tc:ZWArrayList<TCAction>? = null) :
    ZWStyle
