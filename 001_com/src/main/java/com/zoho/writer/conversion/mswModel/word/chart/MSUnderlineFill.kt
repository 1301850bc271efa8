/*
 * Models an underline's fill as a serializable XML element, read and written through
 * kotlinx.serialization with xmlutil's XML format. Each property maps to one DrawingML fill child
 * element under the "a" prefix. The fill kind is told by which property is non-null.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import com.zoho.writer.conversion.mswModel.word.MSBlipFill
import com.zoho.writer.conversion.mswModel.word.MSGrpFillStub
import com.zoho.writer.conversion.mswModel.word.MSNoFillStub
import com.zoho.writer.conversion.mswModel.word.theme.MSGradFill
import com.zoho.writer.conversion.mswModel.word.theme.MSPattFill
import com.zoho.writer.conversion.mswModel.word.theme.MSSolidFill
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every property defaults to null, so a missing child element decodes as null rather than failing.
 * The class itself does not require that only one fill is present.
 */
@Serializable
data class MSUnderlineFill(
    @XmlSerialName("noFill", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    val noFill: MSNoFillStub? = null,

    @XmlSerialName("solidFill", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    val solidFill: MSSolidFill? = null,

    @XmlSerialName("gradFill", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    val gradFill: MSGradFill? = null,

    @XmlSerialName("blipFill", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    val blipFill: MSBlipFill? = null,

    @XmlSerialName("pattFill", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    val pattFill: MSPattFill? = null,

    @XmlSerialName("grpFill", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    val grpFill: MSGrpFillStub? = null
)
