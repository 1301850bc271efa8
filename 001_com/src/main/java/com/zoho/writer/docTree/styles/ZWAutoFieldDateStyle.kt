/*
 * Describes an automatic date field as a serializable style, holding its date info and an optional
 * Long that is serialized under the name "val" through ZWLongTransformer.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class ZWAutoFieldDateStyle @JvmOverloads constructor(override var id: String,
                                @EncodeDefault override var isauto: Int = 1,
                                val date_info: ZWDateInfo,
                                @EncodeDefault override val ftype: ZWAutoFieldType = ZWAutoFieldType.autodate,
                                @SerialName("val") @Serializable(ZWLongTransformer::class) val value: Long? = null) : ZWAutoFieldStyles()
{
    /**
     * Gives the value as text, so a null value yields the string "null".
     */
    val `val`:String get() = value.toString()

    // Property and getter forms of the members above, as the callers name them.
    @JvmName("getValue_") fun getValue() = value
}
