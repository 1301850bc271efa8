/*
 * Holds font settings as nullable strings that kotlinx.serialization maps to XML names through
 * xmlutil, and exposes them through TextBase.
 */
package unnamed

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Each property defaults to null, so a value missing from the XML decodes as null; adornmentStyle
 * and revisionID cannot change after construction.
 */
@Serializable
data class FontSpec(

    @XmlSerialName("AdornmentStyle")
    override val adornmentStyle: String? = null,

    @XmlSerialName("Background")
    override var background: String? = null,

    @XmlSerialName("Color")
    override var color: String? = null,

    @XmlSerialName("Font")
    override var font: String? = null,

    @XmlSerialName("RevisionID")
    override val revisionID: String? = null,

    @XmlSerialName("Size")
    override var size: String? = null,

    @XmlSerialName("Style")
    override var style: String? = null
): TextBase
