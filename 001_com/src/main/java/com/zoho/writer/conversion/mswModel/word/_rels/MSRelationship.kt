/*
 * Holds one relationship entry, mapping the serialized names Id, Target, Type and TargetMode onto
 * nullable properties.
 */
package com.zoho.writer.conversion.mswModel.word._rels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so entries that lack any of these attributes still deserialize.
 */
@Serializable
data class MSRelationship(
    @SerialName("Id")
    var msId: String? = null,
    @SerialName("Target")
    var msTarget: String? = null,
    @SerialName("Type")
    val msType: String? = null,
    @SerialName("TargetMode")
    val msTargetMap: String? = null,
)
