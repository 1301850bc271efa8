/*
 * Pairs a top-or-bottom position with an argument-properties element, each mapped to a name in the
 * OMML math namespace under prefix m for XML serialization.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Both properties default to null, so either can be left unset.
 */
@Serializable
data class MSOMathTopBot(
    /**
     * Position of data display text
     * Possible Values
     * top, bot
     **/
    @XmlSerialName(
        value = "val",
        namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math",
        prefix = "m"
    )
    var mathTopBotVal: MSOMathTopBotVal? = null,

    @XmlSerialName(
        value = "e",
        namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math",
        prefix = "m"
    )
    var e: MSOMathArgProps? = null,
)
