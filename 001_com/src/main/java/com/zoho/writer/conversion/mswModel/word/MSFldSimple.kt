/*
 * Models a WordprocessingML simple field as its instruction string plus an optional run, with
 * helpers that split the instruction into words and derive its field type.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName("fldSimple", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
data class MSFldSimple(
    @XmlSerialName("instr", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msInstrText: String,
    @XmlSerialName("r", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msRun: MSRun? = null
) : ParaChild {
    /**
     * Trims the instruction, then splits it on single spaces, so "REF  x" gives ["REF", "", "x"].
     */
    fun getWords(): List<String>? {
        return msInstrText?.trim()?.split(" ")
    }

    fun getSecondWord(): String? {
        return getWords()?.get(1)
    }

    val type
        get() = msInstrText.getMSFieldType()
}
