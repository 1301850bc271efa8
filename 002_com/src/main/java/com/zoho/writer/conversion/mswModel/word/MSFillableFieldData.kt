/*
 * Maps the child elements of a WordprocessingML fillable form field's data block onto one Kotlin
 * value, so kotlinx.serialization with xmlutil can read and write them as XML elements in the w
 * namespace.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every property defaults to null, so a child element missing from the XML is left null on
 * decoding. helpText and statusText share one type, while textInput, checkBox and ddList are
 * separate optional properties.
 */
@Serializable
data class MSFillableFieldData(
    @XmlSerialName("name", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val name: MSValue? = null,
    @XmlSerialName("enabled", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val enabled: MSValue? = null,
    @XmlSerialName("calcOnExit", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val calcOnExit: MSValue? = null,
    @XmlSerialName("helpText", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val mshelpText: MSHelpStatusText? = null,
    @XmlSerialName("statusText", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val msstatusText: MSHelpStatusText? = null,
    @XmlSerialName("textInput", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val msTextInput: MSTextInput? = null,
    @XmlSerialName("checkBox", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val msCheckBox: MSCheckbox? = null,
    @XmlSerialName("ddList", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val msDDList: MSDDList? = null
)
