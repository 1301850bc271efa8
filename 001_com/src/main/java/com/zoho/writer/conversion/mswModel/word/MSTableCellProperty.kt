/*
 * Maps the properties of a WordprocessingML table cell (the w:tcPr element) to a Kotlin model that
 * kotlinx.serialization with the xmlutil XML format can read and write. Each constructor parameter
 * binds one child element in the w namespace to its own model type, such as MSValue, MSNumVal,
 * MSBorders or MSShd. Those types hold the element's attributes and content. A missing child
 * element takes the parameter's default when decoded, so most properties come back as null. All
 * properties are mutable vars, so a parsed cell's formatting can be changed in place before it is
 * written out again.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * The parameters are declared in the same order as the child elements in the tcPr sequence, and
 * the serializer writes elements in declaration order, so moving a parameter changes the order of
 * the output elements. The msHMerge parameter is a list, so repeated hMerge elements are gathered
 * in document order, and a cell without any gives an empty list rather than null. The msVAlign
 * parameter is the only one with a non-null default, MSValue("top"). A decoded cell with no vAlign
 * element therefore reads as top-aligned.
 */
@Serializable
data class MSTableCellProperty(@XmlSerialName("cnfStyle", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w") var cnfStyle: MSValue? = null,
                               @XmlSerialName("tcW", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
                               var msTcW: MSNumVal? = null,

                               @XmlSerialName("gridSpan", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
                               var msGridSpan: MSValue? = null,

                               @XmlSerialName("hMerge", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
                               var msHMerge: MutableList<MSHMerge> = ArrayList<MSHMerge>(),

                               @XmlSerialName("vMerge", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
                               var msVMerge: MSVMerge? = null,

                               @XmlSerialName("tcBorders", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
                               var msBorders: MSBorders? = null,

                               @XmlSerialName("shd", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
                               var msShd: MSShd? = null,

                               @XmlSerialName("noWrap", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
                               var noWrap: MSValue? = null,

                               @XmlSerialName("tcMar", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
                               var msTcMar: MSTableCellMar? = null,

                               @XmlSerialName("textDirection", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
                               var textDirection: MSValue? = null,

                               @XmlSerialName("tcFitText", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
                               var tcFitText: MSValue? = null,

                               @XmlSerialName("vAlign", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
                               var msVAlign: MSValue? = MSValue("top"),

                               @XmlSerialName("hideMark", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
                               var hideMark: MSValue? = null,

                               @XmlSerialName("headers", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
                               var headers: MSValue? = null,

                               @XmlSerialName("cellIns", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
                               var cellIns: MSIns? = null,

                               @XmlSerialName("cellDel", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
                               var cellDel: MSDel? = null,

                               @XmlSerialName("cellMerge", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
                               var cellMerge: MSCellMerge? = null,

                               @XmlSerialName("tcPrChange", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
                               var tcPrChange: MSTableCellPrChange? = null

)
