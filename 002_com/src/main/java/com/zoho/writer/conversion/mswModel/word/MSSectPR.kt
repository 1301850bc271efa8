package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Section properties specify the start position, size, page numbering, and other general properties of a section.
 */
@Serializable
data class MSSectPR (
    /**
     * Reference ID of the page header.
     */
    @XmlSerialName("headerReference", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w") val msHeaderReference:List<MSReference>? = null,

    /**
     * Reference ID of the page footer.
     */
    @XmlSerialName("footerReference", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w") val msFooterReference:List<MSReference>? = null,

    /**
     * Type of section break.
     */
    @XmlSerialName("type", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w") val msType: MSValue? = null,

    /**
     * Page size and orientation.
     */
    @XmlSerialName("pgSz", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w") val msPgSz: MSPgSz = MSPgSz("12240","portrait","15840"),

    /**
     * Margins of page.
     */
    @XmlSerialName("pgMar", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w") val msPgMar: MSPgMar = MSPgMar(),

    /**
     * Column definition object.
     */
    @XmlSerialName("cols", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w") val msCols: MSCols? = null,

    /**
     * Reference of titlePg.
     */
    @XmlSerialName("titlePg", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w") val msTitlePg: MSValue? = null,

    /**
     * Page number type.
     */
    @XmlSerialName("pgNumType", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w") val msPgNumType: MSPgNumType? = null,
    /**
     * Page borders.
     */
    @XmlSerialName("pgBorders", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w") val msBorders: MSBorders? = null
)
