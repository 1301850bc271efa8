/*
 * Holds a DrawingML list's repeated ln elements as Ln objects, serialized through xmlutil.
 */
package com.zoho.writer.conversion.mswModel.word.theme

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * The list defaults to null rather than empty.
 */
@Serializable
data class MSLnStyleLst (
    @XmlSerialName("ln", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var ln: List<Ln>? = null
)
