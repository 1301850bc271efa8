/*
 * Holds the formatting of one Word table cell, read from or written to WordprocessingML XML
 * through kotlinx.serialization and xmlutil, with each field bound to one child element in the
 * main namespace under the w prefix.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every field defaults to null, so a cell may carry any subset of these elements, and an element
 * that is absent leaves its field null instead of failing decoding.
 */
@Serializable
data class MSTableCellProperty(
    @XmlSerialName("tcW","http://schemas.openxmlformats.org/wordprocessingml/2006/main","w")
    val msTcW : MSNumVal? =null,
    @XmlSerialName("vAlign","http://schemas.openxmlformats.org/wordprocessingml/2006/main","w")
    val msVAlign:MSValue? =null,
    @XmlSerialName("gridSpan","http://schemas.openxmlformats.org/wordprocessingml/2006/main","w")
    val msGridSpan:MSValue? =null,
    @XmlSerialName("vMerge","http://schemas.openxmlformats.org/wordprocessingml/2006/main","w")
    val msVMerge:MSVMerge? =null,
    @XmlSerialName("tcBorders","http://schemas.openxmlformats.org/wordprocessingml/2006/main","w")
    val msBorders:MSBorders? =null,
    @XmlSerialName("tcMar","http://schemas.openxmlformats.org/wordprocessingml/2006/main","w")
    val msTcMar:MSTcMar? =null,
    @XmlSerialName("shd","http://schemas.openxmlformats.org/wordprocessingml/2006/main","w")
    val msShd:MSShd? =null)
