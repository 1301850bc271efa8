package com.zoho.writer.conversion.docImport

import com.zoho.writer.conversion.docImport.model.Sprm
import com.zoho.writer.conversion.docImport.model.TrackChangeKind
import com.zoho.writer.conversion.docImport.parser.DocParser
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.styles.TCStyle
import com.zoho.writer.docTree.styles.TCType
import com.zoho.writer.docTree.styles.ZWTCStyle
import com.zoho.writer.ds.ZWArrayList

/**
 * Converts track-change SPRMs into ZWTCStyle entries.
 *
 * Delegates decoding to the parser's existing [DocParser.resolveTrackChanges]
 * so the heuristic stays in one place.
 */
class DocTrackChangeHandler(
    private val parser: DocParser,
    private val zwDocument: ZWDocument,
    private val conversion: DocToZdocConversion
) {

    /**
     * @return one action per resolved track change, or null if [sprms]
     * resolved to no track changes.
     */
    fun buildTrackChangeActions(
        sprms: List<Sprm>
    ): ZWArrayList<TCStyle>? {
        val resolved = parser.resolveTrackChanges(sprms)
        // An empty result returns null instead of an empty list, so callers can tell that nothing
        // was tracked.
        if (resolved.isEmpty()) return null
        val actions = ZWArrayList<TCStyle>()

        for (tracked in resolved) {
            // Actions keep the resolved order, and each author name maps to the document's user
            // id.
            val userId = zwDocument.getUserId(tracked.authorName)

            // This has no else branch, so a new kind will not compile until it is mapped here.
            val tcType = when (tracked.kind) {
                TrackChangeKind.Insert -> TCType.ins
                TrackChangeKind.Delete -> TCType.del
            }

            actions.add(ZWTCStyle(tcType, tracked.timestampEpochMillis, userId))
        }

        return actions
    }
}
