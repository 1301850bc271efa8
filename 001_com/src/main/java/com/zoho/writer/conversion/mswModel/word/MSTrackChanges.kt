/*
 * Abstract base for tracked-change children of paragraphs and shapes, and subclasses supply the
 * author, runs and id.
 */
package com.zoho.writer.conversion.mswModel.word

import com.zoho.writer.ZWDateTime
import kotlinx.serialization.Serializable

@Serializable
abstract class MSTrackChanges : ParaChild, MSShapeChild {
    abstract val author: String

    /**
     * Its default comes from ZWDateTime when an instance is created, and subclasses cannot
     * override it because it is final.
     */
    val date: String = ZWDateTime().getOriginalUTC().toString()

    abstract val nodes: List<MSRun>

    abstract val id: String
}
