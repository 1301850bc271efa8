/*
 * Maps one block of Word document properties onto Kotlin fields, read and written through
 * kotlinx.serialization with the xmlutil XML format. Each property names the child element it
 * binds to in the WordprocessingML main namespace, under the w prefix, and the whole object
 * carries no behaviour of its own.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every field defaults to null, so any child element missing from the XML deserializes as null
 * rather than failing. Only id and docPartObject are var, so those two can be reassigned after
 * parsing. The six MSValue fields share one wrapper type, and docPartObj and docPartList both map
 * to MSStandardDocPart.
 */
@Serializable
data class MSSdtProperty(
    //<w:rPr>
    @XmlSerialName("rPr", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    val msRunProperty: MSRunProperty? = null,

    //<w:alias>
    @XmlSerialName("alias", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    val alias: String? = null,

    //<w:tag>
    @XmlSerialName("tag", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    val tag: String? = null,

    //<w:id>
    @XmlSerialName("id", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    var id: MSValue? = null,

    //<w:lock>
    @XmlSerialName("lock", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    val lock: MSLock? = null,

    //<w:placeholder>
    @XmlSerialName("placeholder", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    val placeholder: MSDocPart? = null,

    //<w:temporary>
    @XmlSerialName("temporary", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    val temporary: MSValue? = null,

    //<w:showingPlcHdr>
    @XmlSerialName("showingPlcHdr", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    val showPlaceHolder: MSValue? = null,

    //<w:label>
    @XmlSerialName("label", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    val label: MSValue? = null,

    //<w:tabIndex>
    @XmlSerialName("tabIndex", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    val tabIndex: MSValue? = null,

    //<w:docPartObj>
    @XmlSerialName("docPartObj", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    var docPartObject: MSStandardDocPart? = null,

    //<w:docPartList>
    @XmlSerialName("docPartList", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    val docPartList: MSStandardDocPart? = null,
) {

}
