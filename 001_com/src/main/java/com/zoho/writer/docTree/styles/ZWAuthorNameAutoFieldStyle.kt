/*
 * Style for an author-name auto field: only id is required, isauto defaults to 0, and ftype
 * defaults to autoauthor and is serialized through ZWAutoFieldFtypeTransformer.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

/**
 * The opt-in is needed because EncodeDefault, which writes default values out, is experimental
 * API.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class ZWAuthorNameAutoFieldStyle @JvmOverloads constructor(
    override var id: String,
    @EncodeDefault
    override var isauto: Int = 0,
    @EncodeDefault
    @Serializable(with = ZWAutoFieldFtypeTransformer::class)
    override val ftype: ZWAutoFieldType = ZWAutoFieldType.autoauthor
): ZWAutoFieldStyles()
