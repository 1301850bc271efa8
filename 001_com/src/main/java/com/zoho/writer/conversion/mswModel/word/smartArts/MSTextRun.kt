/*
 * Maps a DrawingML a:r text run for XML serialization, pairing optional character properties with
 * its required text.
 */
package com.zoho.writer.conversion.mswModel.word.smartArts

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * A missing a:rPr leaves msRPr null, but a run without a:t fails to decode because msText has no
 * default.
 */
@Serializable
@XmlSerialName("r", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
data class MSTextRun(
    @XmlSerialName("rPr", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    val msRPr: MSTextCharacterProperties? = null,
    @XmlSerialName("t", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    val msText: MSSmartArtsText,
) : MSParagraphRunElement
