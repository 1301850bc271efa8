/*
 * A number-typed field entry for kotlinx.serialization. Category and type are always encoded, even
 * at their defaults. Category starts as "created".
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.ds.ZWMap
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

/**
 * Each mapping value is encoded with MMInfoSerializer rather than a generated serializer.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
class MMInfoNumber (
    override var id: String,
    override var display_name: String,
    var value_format: String? =null,
    @EncodeDefault
    override var category: String? = "created",
    override var shorten_name: String? = null,
    override val mapping: ZWMap<String, @Serializable(with = MMInfoSerializer::class) CommonMMInfo>? = null,
    override var value: String? = null,
    override var group_name: String? = null
) : MMInfoGeneral {

    /**
     * Not a constructor parameter, so every new instance starts as "number". Callers can still
     * reassign it afterwards.
     */
    @EncodeDefault
    override var type: String = "number"


    // Property and getter forms of the members above, as the callers name them.
    @JvmName("getValue_") fun getValue() = value
}
