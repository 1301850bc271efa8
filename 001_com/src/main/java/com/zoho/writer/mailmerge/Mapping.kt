/*
 * Serializable pair of an AFMapping and MFMapping, either one nullable.
 */
package com.zoho.writer.mailmerge

import kotlinx.serialization.Serializable

@Serializable
class Mapping(
    var af_mapping: AFMapping?,
    var mf_mapping: MFMapping?,
)
