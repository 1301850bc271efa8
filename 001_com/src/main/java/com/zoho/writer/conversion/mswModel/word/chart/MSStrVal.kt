package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * <p><b>pt (String Value).</b></p>
 *
 * <p>This element specifies a string value for the item in the parent element.</p>
 *
 *
 * XML Content =>:
 *
 * <xsd:sequence>
 *
 * <xsd:element
 *       name="v"
 *       minOccurs="0"
 *       maxOccurs="1"
 *       type="ST_Xstring"
 *  />
 *
 *</xsd:sequence>
 *
 */

@Serializable
@XmlSerialName("pt", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
public data class MSStrVal(

    /**
     * <p><b>Description:</b></p>
     *
     * <p>Specifies the index of the string expression that is specified in this
     * string element.</p>
     */
    @XmlElement(false)
    @XmlSerialName("idx", "", "")
    val idx: Long = 0,

    @XmlElement(true)
    @XmlSerialName(
        "v",
        "http://schemas.openxmlformats.org/drawingml/2006/chart",
        "c"
    )
    val v: String = ""

)
