/*
 * Maps a text fill element in the w14 Word namespace to an object holding an optional solid fill
 * and an optional gradient fill child.
 */
package com.zoho.writer.conversion.mswModel.word

import com.zoho.writer.conversion.mswModel.word.theme.MSSolidFill
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Both fields default to null, so a missing child element stays null, and nothing here stops both
 * from being set.
 */
@Serializable
data class MSTextFill (

    @XmlSerialName("solidFill", "http://schemas.microsoft.com/office/word/2010/wordml", "w14")
    var msSolidFill : MSSolidFill? = null,

    @XmlSerialName("gradFill", "http://schemas.microsoft.com/office/word/2010/wordml", "w14")
    var msGradFill : MSGradFill? = null

)
