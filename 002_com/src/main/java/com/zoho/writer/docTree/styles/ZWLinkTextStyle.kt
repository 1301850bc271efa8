/*
 * Serializable ZWTextStyle subtype holding a class tag and an integer link type.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class ZWLinkTextStyle(@EncodeDefault val cls: String = "link", val lnktype: Int) :
    ZWTextStyle()
