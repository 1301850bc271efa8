package com.zoho.writer.docTree

import com.zoho.writer.ds.ZWMap
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class DocProps(
    var IMPORT_USERNAME: ZWMap<String, String>? = null,
    val docInfo: DocInfo = DocInfo(),
    // Always written, even when it still holds the default empty map
    @EncodeDefault
    val userInfos: ZWMap<String, UserData> = ZWMap(),
    var highlights: ZWMap<String, HighLight> = ZWMap(),
)
