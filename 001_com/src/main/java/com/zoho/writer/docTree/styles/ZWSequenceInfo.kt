/*
 * Kotlinx-serializable record of a named sequence; only name is required, the other fields default
 * to null, and lastGeneratedValue, value and mfMapping can be changed after construction.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.mailmerge.MFMapping
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * mfMapping is serialized under the key mf_mapping.
 */
@Serializable
class ZWSequenceInfo(val name: String,
                     val prefix: String? = null,
                     val start_with: String? = null,
                     val suffix: String? = null,
                     var lastGeneratedValue: String? = null,
                     var value: String? = null,
                     @SerialName("mf_mapping")
                     var mfMapping: MFMapping? = null)
