/*
 * Holds mail-merge data for serialization: required fields, a numeric source, record rows as
 * string-to-string maps, and optional additional info.
 */
package com.zoho.writer.mailmerge

import com.zoho.writer.docTree.styles.MMInfoRequired
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.ds.ZWMap
import kotlinx.serialization.Serializable

@Serializable
class MMDetails (
    var fields: ZWArrayList<MMInfoRequired> = ZWArrayList(),
    var source: Int = -1,
    var records: ZWArrayList<ZWMap<String, String>> = ZWArrayList(),
    var info: SourceAdditionalInfo? = null
)
