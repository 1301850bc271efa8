/*
 * Models a WordprocessingML fldSimple paragraph child that holds a field instruction and an
 * optional run, with helpers that split the instruction into words.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName("fldSimple", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
internal data class MSFldSimple (
    @XmlSerialName("instr", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val msInstrText: String? = null,

    @XmlSerialName("r", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val msRun: MSRun? = null
) : ParaChild {

    /**
     * Trims, then splits on single spaces, so runs of spaces yield empty words; returns null
     * without an instruction.
     */
    public fun getWords() = msInstrText?.trim()?.split(" ")

    /**
     * For "PAGE  x", this returns "" because of the empty word.
     */
    public fun getSecondWord() = getWords()?.getOrNull(1)
    public val type get() = getMSFieldType(msInstrText)
}
