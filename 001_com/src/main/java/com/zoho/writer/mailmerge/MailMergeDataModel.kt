/*
 * Serializable holder for a merge: optional field descriptions and rows of string-keyed values,
 * plus a required source string and configuration.
 */
package com.zoho.writer.mailmerge

import com.zoho.writer.docTree.styles.MMInfoGeneral
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.ds.ZWMap
import kotlinx.serialization.Serializable

@Serializable
class MailMergeDataModel(
    val fields: ZWArrayList<MMInfoGeneral>? = null,
    val data: ZWArrayList<ZWMap<String,String>>? = null,
    val source: String,
    val configuration: MMDataInfo
)
