/*
 * Serializable field settings made of a field list, an rlFields map from string keys to field
 * lists, and an rlNames list.
 */
package com.zoho.writer.mailmerge

import com.zoho.writer.docTree.styles.MMInfoRequired
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.ds.ZWMap
import kotlinx.serialization.Serializable

/**
 * All three properties default to null rather than to empty collections, so callers must
 * null-check them.
 */
@Serializable
class MMFieldSetting(
    var fields: ZWArrayList<MMInfoRequired>? = null,
    var rlFields: ZWMap<String, ZWArrayList<MMInfoRequired>>? = null,
    var rlNames: ZWArrayList<MMInfoRequired>? = null
)
