/*
 * Wraps one optional w:rPr child element for xmlutil serialization.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * msRunProperty has no default, so callers must pass it, even when it is null.
 */
@Serializable
data class MSRunPropertyDefault (

    @XmlSerialName("rPr", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msRunProperty: MSRunProperty?
    )
