/*
 * Holds an optional val attribute string and reads it as a boolean flag.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

// Written as the "val" attribute, e.g. val="1", val="0" or val="true"
@Serializable
data class MSBoolVal(
    @XmlElement(false)
    @XmlSerialName("val", "", "")
    val value: String? = null
) {
    /**
     * A null or other value, such as "yes", makes both checks false, so neither one implies the
     * other.
     */
    fun isTrue(): Boolean = value == "1" || value.equals("true", ignoreCase = true)
    /**
     * Matches "0" or "false" in any letter case.
     */
    fun isFalse(): Boolean = value == "0" || value.equals("false", ignoreCase = true)
}
