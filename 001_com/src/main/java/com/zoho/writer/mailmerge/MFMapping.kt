/*
 * Serializable holder pairing an optional AFMapping with optional MMInfoRequired entries keyed by
 * string; both default to null.
 */
package com.zoho.writer.mailmerge

import com.zoho.writer.docTree.styles.MMInfoRequired
import com.zoho.writer.ds.ZWMap
import kotlinx.serialization.Serializable

@Serializable
class MFMapping(
    var af_mapping : AFMapping?=null,
    var field_infos : ZWMap<String, MMInfoRequired>?=null
)
