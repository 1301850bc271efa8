/*
 * Maps an element to optional w:del and w:rPr children in the WordprocessingML namespace for XML
 * serialization, extending MSTrackChanges.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSOMathIns(
    @XmlSerialName("del","http://schemas.openxmlformats.org/wordprocessingml/2006/main","w")
    val msOMathDel : MSOMathInsDel? = null,
    @XmlSerialName("rPr","http://schemas.openxmlformats.org/wordprocessingml/2006/main","w")
    val runPr: MSRunProperty? = null
):MSTrackChanges()
