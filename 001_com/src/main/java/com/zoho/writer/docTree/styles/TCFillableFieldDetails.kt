/*
 * Serializable record pairing a TCFillableFieldValueInfo value with its time, zuid and id.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.utils.Utils

import kotlinx.serialization.Serializable

@Serializable
class TCFillableFieldDetails(
    val id: String = Utils.getRandomNumberAsString(12),
    @Serializable(with = ZWLongTransformer::class)
    val time: Long,
    val zuid: String,
    val value: TCFillableFieldValueInfo
)
