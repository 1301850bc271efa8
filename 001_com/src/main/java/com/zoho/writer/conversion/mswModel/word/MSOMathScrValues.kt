/*
 * Wraps the plain string stored in MSOMathScr's val. The companion holds six predefined values,
 * but the constructor accepts any string.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@Serializable
@JvmInline
value class MSOMathScrValues(val value: String) {
  companion object {
    val roman = MSOMathScrValues("roman")
    val script = MSOMathScrValues("script")
    val fraktur = MSOMathScrValues("fraktur")
    /**
     * The Kotlin name drops the hyphen that the stored string keeps.
     */
    val doubleStruck = MSOMathScrValues("double-struck")
    val sansSerif = MSOMathScrValues("sans-serif")
    val monospace = MSOMathScrValues("monospace")
  }
}
