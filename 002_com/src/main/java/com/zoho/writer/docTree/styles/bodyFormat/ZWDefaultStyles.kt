/*
 * Serializable set of default styles, where para and char map string keys to paragraph and text
 * styles and shape and table stay raw JSON.
 */
package com.zoho.writer.docTree.styles.bodyFormat

import com.zoho.writer.docTree.styles.ZWDefaultParaStyle
import com.zoho.writer.docTree.styles.ZWDefaultTextStyle
import com.zoho.writer.ds.ZWMap
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * JvmOverloads adds a Java constructor that leaves out name, which is then null.
 */
@Serializable
data class ZWDefaultStyles @JvmOverloads constructor(
    val shape:JsonElement?,
    val para: ZWMap<String, ZWDefaultParaStyle>,
    val char: ZWMap<String, ZWDefaultTextStyle>,
    val name:String? = null,
    val table:JsonElement?
)
