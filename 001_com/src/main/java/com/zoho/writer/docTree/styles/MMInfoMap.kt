/*
 * Serializable map entry implementing MMInfoRequired; @EncodeDefault writes category and type to
 * encoded output even when they keep their default values.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

@OptIn(ExperimentalSerializationApi::class)
@Serializable
class MMInfoMap(override var id : String,
                override var display_name : String,
                @EncodeDefault override var category : String? = "created",
                override var shorten_name: String? = null,
                override var group_name : String? = null) : MMInfoRequired {
    /**
     * Every instance starts as "map"; since it sits outside the constructor, callers cannot pass a
     * different value when creating one.
     */
    @EncodeDefault
    override var type : String = "map"
}
