/*
 * Holds a label's text properties as nullable strings, mapped to and from XML with
 * kotlinx.serialization and xmlutil, each property under its own serial name.
 */
package unnamed

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every property defaults to null, so a label with no values set is valid. adornmentStyle and
 * revisionID are read-only after construction.
 */
@Serializable
@XmlSerialName("DynamicLabel")
public data class DynamicLabel (

    @XmlSerialName("Type")
    public var type: String? = null,

    @XmlSerialName("AdornmentStyle")
    public override val adornmentStyle: String? = null,

    @XmlSerialName("Background")
    public override var background: String? = null,

    @XmlSerialName("Color")
    public override var color: String? = null,

    @XmlSerialName("Font")
    public override var font: String? = null,

    @XmlSerialName("RevisionID")
    public override val revisionID: String? = null,

    @XmlSerialName("Size")
    public override var size: String? = null,

    @XmlSerialName("Style")
    public override var style: String? = null

) : TextBase, ParaChildNode
