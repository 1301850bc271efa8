/*
 * Maps a DrawingML line style list, collecting each repeated a:ln element into one list, which
 * stays null when absent.
 */
package com.zoho.writer.conversion.mswModel.word.theme

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSLnStyleLst(
    @XmlSerialName(
        "ln", "http://schemas.openxmlformats.org/drawingml/2006/main",
        "a"
    )
    var ln: List<Ln>? = null
)
