package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * <p><b>strRef (String Reference).</b></p>
 *
 * <p>This element specifies a string reference for the data values in a series.
 * A string reference contains an f element that references a worksheet location
 * and an optional cached set of string values.</p>
 *
 *
 *  XML Content =>:
 *
 * <xsd:sequence>
 *
 * <xsd:group
 *       minOccurs="0"
 *       maxOccurs="1"
 *       ref="CT_Formula"
 *  />
 *
 * <xsd:element
 *       name="strCache"
 *       minOccurs="0"
 *       maxOccurs="1"
 *       type="CT_StrData"
 *  />
 *
 * <xsd:element
 *       name="extLst"
 *       minOccurs="0"
 *       maxOccurs="1"
 *       type="CT_ExtensionList"
 *  />
 *
 *</xsd:sequence>
 *
 */

@Serializable
@XmlSerialName("strRef", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
public data class MSStrRef(

    /**
     * <p><b>Description:</b></p>
     *
     * <p>
     *     Specifies the external worksheet reference for this string.
     * </p>
     */
    @XmlElement(true)
    @XmlSerialName(
        "f",
        "http://schemas.openxmlformats.org/drawingml/2006/chart",
        "c"
    )
    val formula: String = "",

    /**
     * <p><b>Description:</b></p>
     *
     * <p>
     *     Specifies the cached string values.
     * </p>
     */
    @XmlSerialName(
        "strCache",
        "http://schemas.openxmlformats.org/drawingml/2006/chart",
        "c"
    )
    val strCache: MSStrData? = null,

    @XmlSerialName(
        "extLst",
        "http://schemas.openxmlformats.org/drawingml/2006/chart",
        "c"
    )
    val extLst: MSChartExtensionList? = null
)
