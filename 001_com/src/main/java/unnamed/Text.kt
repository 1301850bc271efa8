/*
 * Maps a Text element (no namespace or prefix) to a data class, so a run of text and its
 * formatting and revision attributes are read and written as XML through xmlutil.
 */
package unnamed

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName
import nl.adaptivity.xmlutil.serialization.XmlValue

/**
 * The element's character content goes to text, and the other properties map to attributes;
 * defaults let decoding succeed when any is absent, while the timestamps must parse as Long.
 */
@Serializable
@XmlSerialName("Text", "", "")
data class Text(
    @XmlValue(true) val text: String = "",
    @XmlSerialName("AdornmentStyle") override val adornmentStyle: String? = null,
    @XmlSerialName("Background") override var background: String? = null,
    @XmlSerialName("Color") override var color: String? = null,
    @XmlSerialName("Font") override var font: String? = null,
    @XmlSerialName("RevisionID") override val revisionID: String? = null,
    @XmlSerialName("Size") override var size: String? = null,
    @XmlSerialName("Style") override var style: String? = null,
    @XmlSerialName("AdditionMarkupID") var additionMarkupId: String? = null,
    @XmlSerialName("AdditionMarkupTimestamp") var additionMarkupTimestamp: Long? = null,
    @XmlSerialName("DeletionMarkupID") var deletionMarkupId: String? = null,
    @XmlSerialName("DeletionMarkupTimestamp") var deletionMarkupTimestamp: Long? = null,
) : TextBase, ParaChildNode
