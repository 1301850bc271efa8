/*
 * Serializable field info of type checkbox, with an optional condition beside the id, display
 * name, category and short name.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

@Serializable
internal class MMInfoCheckbox(
    override var id: String,
    override var display_name: String,
    @EncodeDefault override var category: String? = "created",
    override var shorten_name: String? = null,
    var condition: CheckBoxCondition? = null
)
        : MMInfoRequired {
    /**
     * EncodeDefault keeps this fixed type in serialized output.
     */
    @EncodeDefault
    override val type: String = "checkbox"
}
