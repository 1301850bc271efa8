/*
 * Bundles a document's content model with its merge fields, product and document info, and
 * collaborator details for kotlinx.serialization.
 */
package com.zoho.writer.docTree

import com.zoho.writer.ds.ZWMap
import kotlinx.serialization.Serializable

/**
 * subAction and highlights default to null when absent, and each collaborator value is encoded
 * with UserDetailBaseSerializer.
 */
@Serializable
data class DocContent(
    val content: ZDocModel,
    val subAction: SubAction? = null,
    val mergeFields: MergeFields,
    val highlights: ZWMap<String, HighLight>? = null,
    val productInfo: ProductInfo,
    val info: DocInfo,
    val collabUsersDetails: ZWMap<String, @Serializable(with = UserDetailBaseSerializer::class) UserDetailBase>,
)
