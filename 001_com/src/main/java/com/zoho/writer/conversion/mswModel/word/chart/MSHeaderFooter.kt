/*
 * Holds a chart's header and footer settings as an immutable value that kotlinx.serialization,
 * using the xmlutil XML format, reads from and writes to a c:headerFooter element. The six page
 * texts map to child elements in the drawingml chart namespace, while the three flags map to
 * attributes with no namespace or prefix.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every property has a default, so an element lacking any child or attribute still decodes. A
 * missing text child leaves its field null, and a missing flag takes its Kotlin default:
 * alignWithMargins becomes true and the other two flags become false. The flags are nullable, so
 * code that builds an instance can still pass null for them, and readers should not assume they
 * are set.
 */
@Serializable
@XmlSerialName(value = "headerFooter", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
data class MSHeaderFooter(
    /* Header for odd pages.*/
    @XmlElement(value = true)
    @XmlSerialName(value = "oddHeader", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
    val oddHeader: String? = null,

    /* Footer for odd pages.*/
    @XmlElement(value = true)
    @XmlSerialName(value = "oddFooter", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
    val oddFooter: String? = null,

    /* Header for even pages.*/
    @XmlElement(value = true)
    @XmlSerialName(value = "evenHeader", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
    val evenHeader: String? = null,

    /* Footer for even pages.*/
    @XmlElement(value = true)
    @XmlSerialName(value = "evenFooter", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
    val evenFooter: String? = null,

    /* Header for first page.*/
    @XmlElement(value = true)
    @XmlSerialName(value = "firstHeader", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
    val firstHeader: String? = null,

    /* Footer for first page.*/
    @XmlElement(value = true)
    @XmlSerialName(value = "firstFooter", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
    val firstFooter: String? = null,

    /* alignWithMargins – Align Header/Footer with Margins.*/
    @XmlElement(value = false)
    @XmlSerialName(value = "alignWithMargins", namespace = "", prefix = "")
    val alignWithMargins: Boolean? = true,

    /* differentOddEven – Different Even/Odd Page Headers/Footers.*/
    @XmlElement(value = false)
    @XmlSerialName(value = "differentOddEven", namespace = "", prefix = "")
    val differentOddEven: Boolean? = false,

    /* differentFirst – Different First Page Header/Footer*/
    @XmlElement(value = false)
    @XmlSerialName(value = "differentFirst", namespace = "", prefix = "")
    val differentFirst: Boolean? = false
)
