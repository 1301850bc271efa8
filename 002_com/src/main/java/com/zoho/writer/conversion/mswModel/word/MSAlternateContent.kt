/*
 * Maps a markup-compatibility AlternateContent element for xmlutil, pairing a required mc:Choice
 * child with an optional mc:Fallback child.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Fallback defaults to null, so content lacking that element still decodes.
 */
@Serializable
data class MSAlternateContent(
    @XmlSerialName("Choice","http://schemas.openxmlformats.org/markup-compatibility/2006","mc")
    val msChoice: MSChoice,
    @XmlSerialName("Fallback","http://schemas.openxmlformats.org/markup-compatibility/2006","mc")
    val msFallback: MSPictFallBack? = null
)
