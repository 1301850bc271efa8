/*
 * Serializable bundle of merge preferences and zmaps info, both required, non-null.
 */
package com.zoho.writer.mailmerge

import kotlinx.serialization.Serializable

@Serializable
class MergeAdditionalInfo(val merge_preferences: MergePreference, val zmaps_info: ZmapInfo)
