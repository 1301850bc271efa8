/*
 * Maps an element whose w:rPr child is required: it has no default, so input lacking it fails to
 * deserialize.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSOMathInsDel(
    @XmlSerialName("rPr","http://schemas.openxmlformats.org/wordprocessingml/2006/main","w")
    val runPr: MSRunProperty
):MSTrackChanges()
