/*
 * Maps a DrawingML backdrop element to and from XML through kotlinx.serialization and xmlutil.
 * Each property is tied to a child element in the DrawingML main namespace under the prefix a.
 * Every property defaults to null, so a backdrop with any subset of its children, or with none,
 * still decodes.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Backdrop plane.
 * XML: <a:backdrop>
 * Children: <a:anchor> [MSPoint3D], <a:norm> [MSVector3D],
 *           <a:up> [MSVector3D], <a:extLst> [MSExtLstStub]
 */
@Serializable
@XmlSerialName(
    value = "backdrop",
    namespace = "http://schemas.openxmlformats.org/drawingml/2006/main",
    prefix = "a"
)
/**
 * Properties are read-only vals, so changing a backdrop means building a new instance, for example
 * with the data class copy function.
 */
data class MSBackdrop(
    @XmlSerialName(
        value = "anchor",
        namespace = "http://schemas.openxmlformats.org/drawingml/2006/main",
        prefix = "a"
    )
    val msAnchor: MSPoint3D? = null,

    @XmlSerialName(
        value = "norm",
        namespace = "http://schemas.openxmlformats.org/drawingml/2006/main",
        prefix = "a"
    )
    val msNorm: MSVector3D? = null,

    @XmlSerialName(
        value = "up",
        namespace = "http://schemas.openxmlformats.org/drawingml/2006/main",
        prefix = "a"
    )
    val msUp: MSVector3D? = null,

    @XmlSerialName(
        value = "extLst",
        namespace = "http://schemas.openxmlformats.org/drawingml/2006/main",
        prefix = "a"
    )
    val msExtLst: MSExtLstStub? = null,
)
