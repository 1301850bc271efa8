/*
 * Wraps the string held in m:limLoc's val attribute, with constants for the two limit placements.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

/**
 * As a serializable inline value class, it serializes as its bare string.
 */
@Serializable
@JvmInline
value class MSOMathLimLocValue(val value: String){
    companion object{
        val underOver = MSOMathLimLocValue("undOvr")
        val SubSup = MSOMathLimLocValue("subSup")
    }
}
