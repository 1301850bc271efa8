package com.zoho.writer.docTree.styles

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class ZWLinkTextStyle (
    // Always written, even when it still holds the default value
    @EncodeDefault
    val cls: String = "link",
    val lnktype: Int
): ZWTextStyle()
