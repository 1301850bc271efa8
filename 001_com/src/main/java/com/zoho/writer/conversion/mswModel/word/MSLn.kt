/*
 * Maps a line-properties element in the DrawingML main namespace to and from Kotlin through
 * kotlinx.serialization with the xmlutil XML format. The four scalar properties use an empty
 * namespace and prefix. Every other property is a nested element under the "a" prefix, for fill,
 * dash, line join, line ends and an extension list.
 */
package com.zoho.writer.conversion.mswModel.word

import com.zoho.writer.conversion.mswModel.word.theme.MSGradFill
import com.zoho.writer.conversion.mswModel.word.theme.MSPattFill
import com.zoho.writer.conversion.mswModel.word.theme.MSSolidFill
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every property is a nullable var defaulting to null, so a decoded instance can hold any subset
 * and callers must null-check each one. The fill fields are separate, as are the join fields, so
 * nothing here stops two fills or two joins from being set together.
 */
@Serializable
data class MSLn(
    @XmlSerialName("w", "", "") var width: Int? = null,
    @XmlSerialName("cap", "", "") var cap: String? = null,
    @XmlSerialName("cmpd", "", "") var cmpd: String? = null,
    @XmlSerialName("algn", "", "") var algn: String? = null,
    @XmlSerialName("noFill", "http://schemas.openxmlformats.org/drawingml/2006/main", "a") var noFill: MSValue? = null,
    @XmlSerialName("solidFill", "http://schemas.openxmlformats.org/drawingml/2006/main", "a") var msSolidFill: MSSolidFill? = null,
    @XmlSerialName("gradFill", "http://schemas.openxmlformats.org/drawingml/2006/main", "a") var msGradFill: MSGradFill? = null,
    @XmlSerialName("pattFill", "http://schemas.openxmlformats.org/drawingml/2006/main", "a") var msPattFill: MSPattFill? = null,
    @XmlSerialName("prstDash", "http://schemas.openxmlformats.org/drawingml/2006/main", "a") var msPrstDash: MSVal? = null,
    @XmlSerialName("custDash", "http://schemas.openxmlformats.org/drawingml/2006/main", "a") var msCustDash: MSCustDash? = null,
    @XmlSerialName("round", "http://schemas.openxmlformats.org/drawingml/2006/main", "a") var round: MSLineJoinRoundStub? = null,
    @XmlSerialName("bevel", "http://schemas.openxmlformats.org/drawingml/2006/main", "a") var bevel: MSLineJoinBevelStub? = null,
    @XmlSerialName("miter", "http://schemas.openxmlformats.org/drawingml/2006/main", "a") var miter: MSLineJoinMiterStub? = null,
    @XmlSerialName("headEnd", "http://schemas.openxmlformats.org/drawingml/2006/main", "a") var headEnd: MSLineEndProperties? = null,
    @XmlSerialName("tailEnd", "http://schemas.openxmlformats.org/drawingml/2006/main", "a") var tailEnd: MSLineEndProperties? = null,
    @XmlSerialName("extLst", "http://schemas.openxmlformats.org/drawingml/2006/main", "a") var extLst: MSExtLstStub? = null,
)
