/*
 * Models a form field's data from a Word document as a serializable class, so that
 * kotlinx.serialization with xmlutil can turn it into WordprocessingML XML and back; the three
 * typed-input properties hold a text input, a checkbox or a drop-down list.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Each property maps to a child element with the w prefix in the WordprocessingML main namespace;
 * name is the only property with a non-null default, and every other element starts as null.
 */
@Serializable
data class MSFillableFieldData(
    @XmlSerialName("name", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    var name: MSValue? = MSValue(""),
    @XmlSerialName("enabled", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    var enabled: MSValue? = null,
    @XmlSerialName("calcOnExit", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    var calcOnExit: MSValue? = null,
    @XmlSerialName("helpText", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    var mshelpText: MSHelpStatusText? = null,
    @XmlSerialName("statusText", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    var msstatusText: MSHelpStatusText? = null,
    @XmlSerialName("textInput", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    var msTextInput: MSTextInput? = null,
    @XmlSerialName("checkBox", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    var msCheckBox: MSCheckbox? = null,
    @XmlSerialName("ddList", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    var msDDList: MSDDList? = null
)
