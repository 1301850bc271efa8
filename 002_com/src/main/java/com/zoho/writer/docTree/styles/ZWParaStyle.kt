/*
 * Serializable paragraph style holding an optional text style, a TCAction list and a drop-cap
 * flag.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.ds.ZWArrayList
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

/**
 * EncodeDefault writes type "paragraph" into output even when unchanged, and JvmOverloads gives
 * Java callers constructors that skip trailing defaulted arguments.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
open class ZWParaStyle @JvmOverloads constructor(var ts: ZWTextStyle? = null,@EncodeDefault override val type: String = "paragraph", override var tc: ZWArrayList<TCAction>? = null, var isDropCapPresent: Boolean = false):PStyle(),ZWStyle
