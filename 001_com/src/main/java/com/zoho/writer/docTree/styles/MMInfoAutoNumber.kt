/*
 * Serializable sequence-type entry that implements MMInfoGeneral, holding an optional prefix,
 * start value and suffix alongside the shared naming fields. Because of @EncodeDefault, the
 * category, id and type values are written to the output even when they keep their defaults.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.ds.ZWMap
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

@Serializable
class MMInfoAutoNumber (
    override var display_name: String,
    var prefix: String? = null,
    var start_with: String? = null,
    var suffix: String? = null,
    @EncodeDefault
    override var category: String? = "created",
    override var shorten_name: String? = null,
    override var group_name: String? = null,
    override val value: String? = null,
    override val mapping: ZWMap<String, CommonMMInfo>? = null,
    ) : MMInfoGeneral {
    /**
     * Declared in the body rather than the constructor, so each new instance starts with this id
     * and no constructor argument can set it.
     */
    @EncodeDefault
    override var id: String = "SEQUENCE"
    @EncodeDefault
    override var type: String = "sequence"

    // Property and getter forms of the members above, as the callers name them.
    @JvmName("getValue_") fun getValue() = value
}
