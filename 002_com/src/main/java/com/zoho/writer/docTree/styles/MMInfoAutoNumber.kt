/*
 * Serializable sequence (auto-number) style entry with optional prefix, start value and suffix,
 * fulfilling MMInfoRequired.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

/**
 * EncodeDefault makes category "created" appear in output even when unchanged.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
class MMInfoAutoNumber(
    override var display_name: String,
    var prefix: String? = null,
    var start_with: String? = null,
    var suffix: String? = null,
    @EncodeDefault override var category: String? = "created",
    override var shorten_name: String? = null
) : MMInfoRequired {
    /**
     * id is a body property, so it is encoded despite not being a constructor argument.
     */
    @EncodeDefault
    override var id: String = "SEQUENCE"

    /**
     * The fixed "sequence" type is written on every encode.
     */
    @EncodeDefault
    override val type: String = "sequence"
}
