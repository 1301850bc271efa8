package com.zoho.writer.docTree.styles.bodyFormat

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class ZWStartOverrideValue(
    // Always written, even when it holds the default value.
    @EncodeDefault
    var startsWith: Int = 1
)
