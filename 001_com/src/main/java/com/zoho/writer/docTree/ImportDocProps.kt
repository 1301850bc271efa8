/*
 * Serializable set of import properties: an optional username map, document info, and string-keyed
 * user data and highlights. Each field other than the username map defaults to an empty instance.
 */
package com.zoho.writer.docTree

import com.zoho.writer.ds.ZWMap
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class ImportDocProps(
    var IMPORT_USERNAME: ZWMap<String, String>? = null,
    @EncodeDefault
    val docInfo: ImportDocInfo = ImportDocInfo(),
    @EncodeDefault
    val userInfos: ZWMap<String, UserData> = ZWMap(),
    var hilites: ZWMap<String, HighLight> = ZWMap()
)
