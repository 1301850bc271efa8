/*
 * Wraps one optional paragraph property set so that it serializes as a single WordprocessingML
 * w:pPr child element.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSParagraphPropertyDefault(

    @XmlSerialName("pPr", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msParagraphProperty: MSParagraphProperty?

)
