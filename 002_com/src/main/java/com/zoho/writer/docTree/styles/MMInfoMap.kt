/*
 * Serializable MMInfoRequired entry with constructor-set id and names, where category defaults to
 * created.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

@Serializable
class MMInfoMap(override var id: String, override var display_name: String, @EncodeDefault override var category: String? = "created", override var shorten_name: String? = null) : MMInfoRequired{

    /**
     * EncodeDefault writes type to the output even at its default value.
     */
    @EncodeDefault
    override val type: String = "map"
}
