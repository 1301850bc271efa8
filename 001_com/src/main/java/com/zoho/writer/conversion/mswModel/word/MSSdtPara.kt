/*
 * Maps a paragraph-level w:sdt element through xmlutil serialization onto a ParaChild that models
 * only its optional w:sdtContent.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * When w:sdtContent is absent, msSdtContent defaults to null.
 */
@Serializable
@XmlSerialName("sdt", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
data class MSSdtPara(
    @XmlSerialName("sdtContent", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    val msSdtContent: MSSdtParaContent? = null,
) : ParaChild
