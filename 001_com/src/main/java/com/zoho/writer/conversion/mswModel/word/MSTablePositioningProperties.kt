/*
 * Holds the floating-table positioning settings for kotlinx.serialization with xmlutil, where each
 * property is read from or written to an element in the WordprocessingML main namespace with the
 * "w" prefix, named as in its XmlSerialName.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every property defaults to null, so decoding works when any of these elements is missing and
 * leaves that field null. All fields are var, so converter code can fill or change them after
 * construction.
 */
@Serializable
data class MSTablePositioningProperties(
    @XmlSerialName("leftFromText", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var leftFromText: MSNumVal? = null,
    @XmlSerialName("rightFromText", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var rightFromText: MSNumVal? = null,
    @XmlSerialName("topFromText", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var topFromText: MSNumVal? = null,
    @XmlSerialName("bottomFromText", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var bottomFromText: MSNumVal? = null,
    @XmlSerialName("vertAnchor", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var vertAnchor: MSValue? = null,
    @XmlSerialName("horzAnchor", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var horzAnchor: MSValue? = null,
    @XmlSerialName("tblpXSpec", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var tblpXSpec: MSValue? = null,
    @XmlSerialName("tblpX", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var tblpX: MSNumVal? = null,
    @XmlSerialName("tblpYSpec", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var tblpYSpec: MSValue? = null,
    @XmlSerialName("tblpY", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var tblpY: MSNumVal? = null,
)
