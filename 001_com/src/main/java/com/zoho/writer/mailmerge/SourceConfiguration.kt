/*
 * Holds a flat set of mutable settings (names, links, flags and integer limits) with no behaviour
 * of its own, so other code reads and writes the fields directly.
 */
package com.zoho.writer.mailmerge

import kotlinx.serialization.Serializable

/**
 * The generated serializer covers every constructor property, and since none has a default value,
 * each one must be present when decoding or decoding fails.
 */
@Serializable
class SourceConfiguration(
    var integrationName: String,
    var isInternalIntegration: Boolean,
    var fileName: String,
    var isDynamicData: Boolean,
    var isFieldBasedRecordSupported: Boolean,
    var sourceLink: String,
    var supportEmail: String,
    var isUpdateTemplateAllowed: Boolean,
    var isRLSupported: Boolean,
    var rlRecordScheduleLevel: Int,
    var rlRecordLimit: Int,
    var rlColumnLimit: Int,
    var isRLTableDuplicationAllowed: Boolean,
    var rlTableLimit: Int,
    var isEmailScheduleAllowed: Boolean,
    var isEmailNewFlow: Boolean,
    var isRecordIncludesRLData: Boolean
)
