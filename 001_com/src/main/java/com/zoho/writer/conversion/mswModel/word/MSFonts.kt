/*
 * Models the WordprocessingML w:fonts element for XML serialization, holding a nullable list of
 * font entries that starts out empty.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName("fonts", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
data class MSFonts(val msFontList: MutableList<MSFont>? = mutableListOf<MSFont>()): MSFile
