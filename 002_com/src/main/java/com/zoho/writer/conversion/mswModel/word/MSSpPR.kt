/*
 * Models DrawingML shape properties as four optional children, each defaulting to null so that
 * absent XML elements still decode.
 */
package com.zoho.writer.conversion.mswModel.word

import com.zoho.writer.conversion.mswModel.word.theme.MSSolidFill
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Each property names its own element in the DrawingML main namespace with prefix a, independent
 * of the enclosing element's namespace.
 */
@Serializable
data class MSSpPR(
    @XmlSerialName("xfrm", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val msXfrm: MSXfrm? = null,
    @XmlSerialName("prstGeom", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val msPrstGeom: MSPrstGeom? = null,
    @XmlSerialName("ln", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val msLn: MSLn? = null,
    @XmlSerialName("solidFill", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val msSolidFill: MSSolidFill? = null
)
