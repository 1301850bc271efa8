/*
 * Holds one mutable, serializable record of string identifiers, a list of record ids, a field
 * mapping to MMInfoRequired values, and a few numeric and boolean settings.
 */
package com.zoho.writer.mailmerge

import com.zoho.writer.docTree.styles.MMInfoRequired
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.ds.ZWMap
import kotlinx.serialization.Serializable

/**
 * Every constructor parameter has a default, so kotlinx.serialization treats each as optional and
 * uses null, zero or false for keys missing from the input.
 */
@Serializable
class SourceAdditionalInfo(
    var id: String? = null,
    var module: String ? = null,
    var displayName: String ? = null,
    var zsoid: String? = null,
    var record_ids: ZWArrayList<String> ?= null,
    var baseFieldId: String? = null,
    var callbackCount: Int = 0,
    var fieldMapping: ZWMap<String, MMInfoRequired>? = null,
    var type : String? = null,
    var value: String? = null,
    var defaultValue: Int = 0,
    var parseNubmer: Boolean = false,

    )
