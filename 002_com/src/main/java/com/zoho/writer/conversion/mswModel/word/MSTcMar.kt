/*
 * Maps an XML element with top, left, bottom and right children in the WordprocessingML main
 * namespace (prefix w) onto MSNumVal values, using kotlinx.serialization with xmlutil names.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Each side defaults to null, so a side missing from the XML decodes as null rather than failing.
 */
@Serializable
data class MSTcMar(
    @XmlSerialName("top", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val msTop: MSNumVal? = null,

    @XmlSerialName("left", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val msLeft: MSNumVal? = null,

    @XmlSerialName("bottom", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val msBottom: MSNumVal? = null,

    @XmlSerialName("right", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val msRight: MSNumVal? = null
)
