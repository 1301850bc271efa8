package com.zoho.writer.conversion.docImport.model

/**
 * One tracked change resolved from a run's character SPRMs.
 *
 * @property authorIndex index into the revision author table (ibst).
 */
data class TrackChangeData(
    val kind: TrackChangeKind,
    val authorIndex: Int,
    val authorName: String,
    val timestampEpochMillis: Long
)
