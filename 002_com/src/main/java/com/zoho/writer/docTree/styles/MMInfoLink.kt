/*
 * Serializable link entry implementing MMInfoGeneral, with optional display value, category, short
 * name, value and a map of CommonMMInfo entries.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.ds.ZWMap
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

/**
 * The opt-in allows EncodeDefault, so category is written even when left at "created".
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
class MMInfoLink (
    override var id: String,
    override var display_name: String,
    var display_value:String?=null,
    @EncodeDefault override var category: String? = "created",
    override var shorten_name: String? = null,
    override val mapping:ZWMap<String,CommonMMInfo>?=null,
    override var value:String?=null
):MMInfoGeneral{
    /**
     * Always "website", yet still written into the serialized output.
     */
    @EncodeDefault
    override val type: String = "website"
}
