/*
 * Serializable MMInfoRequired entry with a preset id, display name and type, all always encoded.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

@Serializable
class MMInfoNextRecord : MMInfoRequired {
    @EncodeDefault
    override var display_name: String = "Next Record"

    @EncodeDefault
    override var id: String = "NEXT"

    /**
     * The getter returns null and the setter discards its input, so category stays null, as
     * shorten_name does below.
     */
    override var category: String?
        get() = null
        set(_) {}

    @EncodeDefault
    override val type: String = "buildInField"

    override var shorten_name: String?
        get() = null
        set(_) {}
}
