/*
 * Holds the row-level formatting of a Word table, read from or written to WordprocessingML XML
 * through kotlinx.serialization with the xmlutil format. Each field binds to one child element in
 * the WordprocessingML main namespace under the w prefix. Each field defaults to null, so an
 * element missing from the XML leaves its field null.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Element names come from the XmlSerialName strings, not the property names, so msTableRowHeight
 * maps to trHeight, msCantSplit to cantSplit and msJc to jc. Renaming a property keeps the XML the
 * same, but editing an annotation string stops that element from matching. Fields are var, so a
 * decoded row can be changed in place before it is encoded.
 */
@Serializable
data class MSTableRowProperty(
    @XmlSerialName("cnfStyle","http://schemas.openxmlformats.org/wordprocessingml/2006/main","w")
    var cnfStyle: MSValue? = null,
    @XmlSerialName("divId","http://schemas.openxmlformats.org/wordprocessingml/2006/main","w")
    var divId: MSValue? = null,
    @XmlSerialName("gridBefore","http://schemas.openxmlformats.org/wordprocessingml/2006/main","w")
    var gridBefore: MSValue? = null,
    @XmlSerialName("wBefore","http://schemas.openxmlformats.org/wordprocessingml/2006/main","w")
    var wBefore: MSNumVal? = null,
    @XmlSerialName("gridAfter","http://schemas.openxmlformats.org/wordprocessingml/2006/main","w")
    var gridAfter: MSValue? = null,
    @XmlSerialName("wAfter","http://schemas.openxmlformats.org/wordprocessingml/2006/main","w")
    var wAfter: MSNumVal? = null,
    @XmlSerialName("trHeight","http://schemas.openxmlformats.org/wordprocessingml/2006/main","w")
    var msTableRowHeight: MSTableRowHeight? = null,
    @XmlSerialName("hidden","http://schemas.openxmlformats.org/wordprocessingml/2006/main","w")
    var hidden: MSValue? = null,
    @XmlSerialName("cantSplit","http://schemas.openxmlformats.org/wordprocessingml/2006/main","w")
    var msCantSplit: MSValue? = null,
    @XmlSerialName("tblHeader","http://schemas.openxmlformats.org/wordprocessingml/2006/main","w")
    var tblHeader: MSValue? = null,
    @XmlSerialName("tblCellSpacing","http://schemas.openxmlformats.org/wordprocessingml/2006/main","w")
    var tblCellSpacing: MSNumVal? = null,
    @XmlSerialName("jc","http://schemas.openxmlformats.org/wordprocessingml/2006/main","w")
    var msJc: MSValue? = null,
    @XmlSerialName("ins","http://schemas.openxmlformats.org/wordprocessingml/2006/main","w")
    var msIns: MSIns? = null,
    @XmlSerialName("del","http://schemas.openxmlformats.org/wordprocessingml/2006/main","w")
    var msDel: MSDel? = null,
    @XmlSerialName("trPrChange","http://schemas.openxmlformats.org/wordprocessingml/2006/main","w")
    var trPrChange: MSTableRowPrChange? = null

)
