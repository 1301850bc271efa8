/*
 * Holds a document's properties in one kotlinx-serializable class whose fields all have defaults,
 * so an instance can be built or decoded without every field.
 */
package com.zoho.writer.docTree

import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.ds.ZWMap
import kotlinx.serialization.Serializable

/**
 * COLORS and userInfos default to empty maps and mig_ver to 1; the other fields stay null until
 * set.
 */
@Serializable
class DocProps(
    var COLORS :ZWMap<String,String> = ZWMap(),
    var mig_ver:Int = 1,
    var docInfo:DocInfo? = null,
    var userInfos:ZWMap<String,UserDetailBase> = ZWMap(),
    var hilites: ZWMap<String,HighLight>? = null,
    var DOCUMENT_OPENED_USERS:ZWArrayList<String>? = null,
    var LAST_CLOSED_TIME:ZWMap<String,String>? = null,
    var editor_mode:ZWMap<String,Int>? = null,
    var resourceType:String? = null
)
