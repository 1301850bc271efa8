/*
 * Holds one package relationship; serial names map properties to Id, Target, Type and optional
 * TargetMode, which defaults to null.
 */
package com.zoho.writer.conversion.mswModel.word._rels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MSRelationship(
    @SerialName("Id")
    val msId: String,
    @SerialName("Target")
    val msTarget: String,
    @SerialName("Type")
    val msType: String,
    @SerialName("TargetMode")
    val msTargetMap: String? = null
)
