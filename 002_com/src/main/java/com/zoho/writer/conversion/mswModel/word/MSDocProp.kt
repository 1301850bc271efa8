package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.SerialName
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Represents the non-visual properties of a drawing in msw model.
 */
@kotlinx.serialization.Serializable
data class MSDocProp(
    @XmlSerialName("extLst", "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", "wp")
    val msGraphicFrameExtList: MSGraphicFrameExtensionList? = null,
    @SerialName("id")
    val msId: UInt = 0u,
    @SerialName("name")
    val msName: String = "",
    @SerialName("descr")
    val msDescr: String? = "",
    @SerialName("hidden")
    val msHidden: String? = "false",
    @SerialName("title")
    val msTitle: String? = ""
)
