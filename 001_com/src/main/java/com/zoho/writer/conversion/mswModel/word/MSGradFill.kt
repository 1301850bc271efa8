/*
 * Maps a w14 gradient fill to XML through xmlutil as gsLst and lin children, typed by MSGsLst and
 * MSLin.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Both default to null, so a fill that lacks either child still decodes.
 */
@Serializable
data class MSGradFill(
    @XmlSerialName(
        value = "gsLst",
        namespace = "http://schemas.microsoft.com/office/word/2010/wordml",
        prefix = "w14"
    )
    var msGsLst: MSGsLst? = null,

    @XmlSerialName(
        value = "lin",
        namespace = "http://schemas.microsoft.com/office/word/2010/wordml",
        prefix = "w14"
    )
    var msLin: MSLin? = null,

    )
