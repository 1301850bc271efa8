/*
 * A serializable record that fills the MMInfoGeneral properties, with only id, display_name and
 * type required.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.ds.ZWMap
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

/**
 * The opt-in is needed because EncodeDefault is an experimental serialization API, and
 * JvmOverloads lets Java callers leave out the trailing parameters that have defaults.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
class MMInfo @JvmOverloads constructor(
    override var id: String,
    override var display_name: String,
    override val type: String,
    // Always written, even when it still holds the default
    @EncodeDefault
    override var category: String? = "created",
    override var shorten_name: String? = null,
    override val mapping: ZWMap<String, CommonMMInfo>? = null,
    override var value: String? = null,
): MMInfoGeneral
