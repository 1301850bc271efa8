package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Represents the properties of a border box in MSOffice math document.
 *
 * @property hideTop Indicates whether the top border should be hidden. Default is null.
 * @property hideBot Indicates whether the bottom border should be hidden. Default is null.
 * @property hideLeft Indicates whether the left border should be hidden. Default is null.
 * @property hideRight Indicates whether the right border should be hidden. Default is null.
 * @property strikeH Indicates whether a horizontal strike should be applied. Default is null.
 * @property strikeV Indicates whether a vertical strike should be applied. Default is null.
 * @property strikeBLTR Indicates whether a strike from bottom left to top right should be applied. Default is null.
 * @property strikeTLBR Indicates whether a strike from top left to bottom right should be applied. Default is null.
 * @property ctrlPr Represents the control properties of the border box. Default is null.
 */
@Serializable
@XmlSerialName(value = "borderBoxPr", namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math", prefix = "m")
data class MSOMathBorderBoxProp(
    @XmlSerialName(value = "hideTop", namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math", prefix = "m")
    var hideTop: MSValue? = null,

    @XmlSerialName(value = "hideBot", namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math", prefix = "m")
    var hideBot: MSValue? = null,

    @XmlSerialName(value = "hideLeft", namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math", prefix = "m")
    var hideLeft: MSValue? = null,

    @XmlSerialName(value = "hideRight", namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math", prefix = "m")
    var hideRight: MSValue? = null,

    @XmlSerialName(value = "strikeH", namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math", prefix = "m")
    var strikeH: MSValue? = null,

    @XmlSerialName(value = "strikeV", namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math", prefix = "m")
    var strikeV: MSValue? = null,

    @XmlSerialName(value = "strikeBLTR", namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math", prefix = "m")
    var strikeBLTR: MSValue? = null,

    @XmlSerialName(value = "strikeTLBR", namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math", prefix = "m")
    var strikeTLBR: MSValue? = null,

    @XmlSerialName(value = "ctrlPr", namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math", prefix = "m")
    var ctrlPr: MSOMathCtrlPr? = null
)
