package com.zoho.writer.conversion.docImport.model

/** The kind of a tracked change read from a run's revision-mark SPRMs. */
enum class TrackChangeKind {
    Insert,
    Delete
}
