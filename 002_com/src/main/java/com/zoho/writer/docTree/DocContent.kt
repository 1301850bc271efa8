/*
 * Serializable document payload: the document tree, merge fields, product info and collaborator
 * details keyed by string.
 */
package com.zoho.writer.docTree

import com.zoho.writer.ds.ZWMap
import kotlinx.serialization.Serializable

/**
 * Only subAction and highlights default to null, so decoding may omit them; every other property
 * is required.
 */
@Serializable
data class DocContent(
    val content: ZDoc,
    val subAction: SubAction? = null,
    val mergeFields: MergeFields,
    val highlights: ZWMap<String, HighLight>? = null,
    val productInfo: ProductInfo,
    val info: Info,
    val collabUsersDetails: ZWMap<String, UserDetail>,
)
