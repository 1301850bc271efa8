package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/*
This class represents the <w:document> element, which is the root element of the document part of a WordprocessingML file.


The <w:document> element can contain the following child elements:
    <w:body> - Contains the main content of the document.
    <w:background> - Specifies the background of the document.
*/

@XmlSerialName("document", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
@Serializable
data class MSDocument(
    @XmlSerialName("body", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val msBody:MSBody,
    @XmlSerialName("background", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val msBackground: MSBackground? = null
) : MSFile
