/*
 * Maps a lock element's val attribute to an MSLockTypes value, which defaults to Unlocked.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSLock(
    @XmlSerialName("val", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val docPart: MSLockTypes? = MSLockTypes.Unlocked,    // val
)
