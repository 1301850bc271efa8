/*
 * Maps the six cell-margin child elements (top, start, end, left, right, bottom) in the
 * WordprocessingML main namespace, prefix "w", onto nullable MSNumVal properties, so the margins
 * can be read and written as XML through kotlinx.serialization with xmlutil.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlBefore
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * The XmlBefore constraints form one chain, so elements are written in the order top, start, left,
 * bottom, end, right rather than in property order; changing one constraint can reorder the
 * output.
 */
@Serializable
data class MSTableCellMar(
    @XmlBefore("start")
    @XmlSerialName(
        "top",
        "http://schemas.openxmlformats.org/wordprocessingml/2006/main",
        "w"
    )
    var top: MSNumVal? = null,
    @XmlBefore("left")
    @XmlSerialName(
        "start",
        "http://schemas.openxmlformats.org/wordprocessingml/2006/main",
        "w"
    )
    var start: MSNumVal? = null,
    @XmlBefore("right")
    @XmlSerialName(
        "end",
        "http://schemas.openxmlformats.org/wordprocessingml/2006/main",
        "w"
    )
    var end: MSNumVal? = null,
    @XmlBefore("bottom")
    @XmlSerialName(
        "left",
        "http://schemas.openxmlformats.org/wordprocessingml/2006/main",
        "w"
    )
    var left: MSNumVal? = null,
    @XmlSerialName(
        "right",
        "http://schemas.openxmlformats.org/wordprocessingml/2006/main",
        "w"
    )
    var right: MSNumVal? = null,
    @XmlBefore("end")
    @XmlSerialName(
        "bottom",
        "http://schemas.openxmlformats.org/wordprocessingml/2006/main",
        "w"
    )
    var bottom: MSNumVal? = null
)
