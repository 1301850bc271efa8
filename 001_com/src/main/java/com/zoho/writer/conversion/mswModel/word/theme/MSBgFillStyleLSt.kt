/*
 * Reads solidFill and gradFill children in the DrawingML main namespace, with prefix a, into one
 * object and a list. Any child that is absent leaves its field null.
 */
package com.zoho.writer.conversion.mswModel.word.theme

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSBgFillStyleLSt(

    @XmlSerialName("solidFill","http://schemas.openxmlformats.org/drawingml/2006/main","a")
    var msSolidFill:MSSolidFill? = null,

    @XmlSerialName("gradFill","http://schemas.openxmlformats.org/drawingml/2006/main","a")
    var msGradFill:List<MSGradFill>? = null
)
