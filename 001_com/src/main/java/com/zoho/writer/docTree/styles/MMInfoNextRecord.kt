/*
 * A fixed built-in entry whose display name, id and type are constants that are always encoded.
 * Category, shorten name and group name always read as null.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

/* NEXT Field */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
class MMInfoNextRecord : MMInfoRequired {
    @EncodeDefault
    override var display_name: String = "Next Record"

    @EncodeDefault
    override var id: String = "NEXT"

    @EncodeDefault
    override var type: String = "buildInField"

    /**
     * These three properties ignore every write and have no backing field, so
     * kotlinx.serialization leaves them out of the encoded output.
     */
    override var category: String?
        get() = null
        set(value) {}
    override var shorten_name: String?
        get() = null
        set(value) {}
    override var group_name: String?
        get() = null
        set(value) {}

}
