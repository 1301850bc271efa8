/*
 * Maps the c:tx chart element, whose text can come as a string reference, rich text, or neither,
 * since both children default to null.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName("tx", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
data class MSTx(
    @XmlSerialName("strRef", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val strRef: MSStrRef? = null,

    @XmlSerialName("rich", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val rich: MSTxPr? = null
)
