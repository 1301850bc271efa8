/*
 * Models a table row's property element for kotlinx serialization in the xmlutil XML format,
 * mapping each WordprocessingML child element to one nullable field.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every field defaults to null, so a child element missing from the input leaves its field null.
 * The six named fields bind to the main WordprocessingML namespace under prefix w, while msIns and
 * msDel carry no name annotation here.
 */
@Serializable
data class MSTableRowProperty(
    @XmlSerialName("jc", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val msJc: MSValue? = null,

    @XmlSerialName("trHeight", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val msTableRowHeight: MSTableRowHeight? = null,

    @XmlSerialName("cantSplit", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val msCantSplit: MSValue? = null,

    @XmlSerialName("tblHeader", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val tblHeader: MSValue? = null,

    @XmlSerialName("gridBefore", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val gridBefore: MSValue? = null,

    @XmlSerialName("gridAfter", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val gridAfter: MSValue? = null,

    // Tracker Change Tags
    val msIns: MSIns? = null,
    val msDel: MSDel? = null
)
