/*
 * Accumulates tracked-change regions during ODT export and hands them back as one
 * OdtTrackedChanges. A caller takes an id from nextChangeId, passes it to registerInsertion or
 * registerDeletion, and calls buildTrackedChanges when collection is finished. The region list and
 * the id counter are shared state for the whole collector. Authors are looked up in authorMap,
 * falling back to the raw id.
 */
package com.zoho.writer.conversion.odtExport

import com.zoho.writer.conversion.odtImport.model.OdtBodyChildNode
import com.zoho.writer.conversion.odtImport.model.OdtChangeDeletion
import com.zoho.writer.conversion.odtImport.model.OdtChangeInfo
import com.zoho.writer.conversion.odtImport.model.OdtChangeInsertion
import com.zoho.writer.conversion.odtImport.model.OdtChangedRegion
import com.zoho.writer.conversion.odtImport.model.OdtDcText
import com.zoho.writer.conversion.odtImport.model.OdtTrackedChanges
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlin.time.Instant

/**
 * Collects tracked change information during ODT export.
 * Maps author ZUIDs to author names for OdtChangeInfo.
 */
class TrackChangeCollector(internal val authorMap: Map<String, String>) {

    private val changedRegions = mutableListOf<OdtChangedRegion>()
    private var changeCounter = 0

    /**
     * Pre-increment makes the first id "ct1", then "ct2" and so on; the counter changes only here,
     * so ids from one collector do not repeat.
     */
    fun nextChangeId(): String = "ct${++changeCounter}"

    fun registerInsertion(changeId: String, authorZuid: String, timeMillis: Long) {
        // The same id fills both xmlId and textId, so a region carries one identifier for both
        // attributes.
        changedRegions.add(
            OdtChangedRegion(
                xmlId = changeId,
                textId = changeId,
                insertion = OdtChangeInsertion(
                    changeInfo = buildChangeInfo(authorZuid, timeMillis)
                )
            )
        )
    }

    fun registerDeletion(
        changeId: String,
        authorZuid: String,
        timeMillis: Long,
        deletedContent: List<OdtBodyChildNode>
    ) {
        // toMutableList copies the caller's list, so later edits to deletedContent do not alter
        // the stored region.
        changedRegions.add(
            OdtChangedRegion(
                xmlId = changeId,
                textId = changeId,
                deletion = OdtChangeDeletion(
                    changeInfo = buildChangeInfo(authorZuid, timeMillis),
                    children = deletedContent.toMutableList()
                )
            )
        )
    }

    fun buildTrackedChanges(): OdtTrackedChanges? {
        // Returns null rather than an empty container when nothing was registered.
        if (changedRegions.isEmpty()) return null
        return OdtTrackedChanges(changedRegions)
    }

    private fun buildChangeInfo(authorZuid: String, timeMillis: Long): OdtChangeInfo {
        // An id missing from authorMap is written as the creator unchanged.
        val authorName = authorMap[authorZuid] ?: authorZuid
        return OdtChangeInfo(
            creator = OdtDcText(authorName),
            date = OdtDcText(epochMillisToIso8601(timeMillis))
        )
    }

    companion object {
        fun epochMillisToIso8601(timeMillis: Long): String {
            val instant = Instant.fromEpochMilliseconds(timeMillis)
            // The instant is rendered as a UTC date-time without an offset; for example, 1000 ms
            // becomes "1970-01-01T00:00:01".
            return instant.toLocalDateTime(TimeZone.UTC).toString()
        }
    }
}
