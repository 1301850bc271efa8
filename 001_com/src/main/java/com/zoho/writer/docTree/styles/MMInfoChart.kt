/*
 * Serializable MMInfoMapping pairing SubFormInfo with a string-keyed map whose CommonMMInfo values
 * are encoded through MMInfoSerializer.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.ds.ZWMap
import kotlinx.serialization.Serializable

@Serializable
class MMInfoChart (
    override val mapping: ZWMap<String, @Serializable(with = MMInfoSerializer::class) CommonMMInfo>,
    val subFormInfo: SubFormInfo
    ): MMInfoMapping
