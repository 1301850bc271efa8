/*
 * Serializable model of a page-count auto field, adding an optional section page count to the
 * shared auto-field properties.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

/**
 * The opt-in is required by EncodeDefault on ftype.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class ZWAutoFieldPageNoCountStyle @JvmOverloads constructor(
    override var isauto: Int = 1,
    // Always written, even when it holds the default value
    @EncodeDefault override val ftype: ZWAutoFieldType = ZWAutoFieldType.autopcnt,
    var sectionPages: Int? = null,
    override var id: String
) : ZWAutoFieldStyles()
