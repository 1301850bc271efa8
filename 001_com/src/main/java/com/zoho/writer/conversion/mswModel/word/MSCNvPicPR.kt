/*
 * Holds an optional DrawingML a:picLocks child carrying a picture's lock settings.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * msPicLocks stays null when no picLocks element is present.
 */
@Serializable
data class MSCNvPicPR(
    @XmlSerialName(
        value = "picLocks",
        namespace = "http://schemas.openxmlformats.org/drawingml/2006/main",
        prefix = "a"
    )
    val msPicLocks: MSPicLocks? = null
)
