/*
 * Maps the WordprocessingML fonts element, holding at most one nested font entry, and implements
 * MSFile.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName("fonts","http://schemas.openxmlformats.org/wordprocessingml/2006/main","w")
data class MSFonts(
    val msFont: MSFont? = null
): MSFile
