/*
 * Abstract serializable base with an id, an author, a run list and a creation timestamp.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.datetime.Clock
import kotlinx.serialization.Serializable

@Serializable
abstract class MSTrackChanges : ParaChild,MSShapeChild {
    abstract val id : String
    abstract val author : String
    abstract val nodes : List<MSRun>
    /**
     * Read from the system clock when each instance is built, as an ISO-8601 string.
     */
    val date = Clock.System.now().toString()
}
