/*
 * Serializable auto-field mapping where @EncodeDefault writes type even at its default, both maps
 * start null, and autoDate serializes as "autodate".
 */
package com.zoho.writer.mailmerge

import com.zoho.writer.docTree.styles.ZWSequenceInfo
import com.zoho.writer.ds.ZWMap
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("af_mapping")
class AFMapping(
    @EncodeDefault
    var type: String = "autofield",
    var docSequenceNumber: ZWMap<String, ZWSequenceInfo>? = null,
    @SerialName("autodate")
    var autoDate: ZWMap<String, DateFieldInfo>? = null
)
