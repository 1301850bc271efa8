package com.zoho.writer.conversion.mswModel.word.smartArts

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

//<dgm:rule type="hierFlowDir" val="hierFlowNone"></dgm:rule>
//<dgm:rule type="w" for="ch" forName="composite1" fact="0.1" max="0.133"></dgm:rule>
//<dgm:rule type="w" for="ch" forName="composite3" fact="0.051" max="0.133"></dgm:rule>
//<dgm:rule type="w" for="ch" forName="composite5" fact="0.1" max="0.133"></dgm:rule>
//<dgm:rule type="w" for="des" forName="parsp" val="0.044"></dgm:rule>
@XmlSerialName("rule", namespace = "http://schemas.openxmlformats.org/drawingml/2006/diagram", prefix = "dgm")
@Serializable
data class MSNumericRule(
    @XmlSerialName("extLst", namespace = "http://schemas.openxmlformats.org/drawingml/2006/diagram", prefix = "dgm")
    val msExtLst: String? = null,

    @XmlSerialName(value = "type")
    val type: String,

    @XmlSerialName(value = "for")
    val forAttr: String? = null,

    @XmlSerialName(value = "forName")
    val forName: String? = null,

    @XmlSerialName(value = "ptType")
    val ptType: String? = null,

    @XmlSerialName(value = "val")
    @Serializable(with = XsdDoubleSerializer::class)
    val value: Double? = null,

    @XmlSerialName(value = "fact")
    @Serializable(with = XsdDoubleSerializer::class)
    val fact: Double? = null,

    @XmlSerialName(value = "max")
    @Serializable(with = XsdDoubleSerializer::class)
    val max: Double? = null
)
