/*
 * Holds one paragraph's formatting settings as a serializable record, which kotlinx.serialization
 * with xmlutil reads and writes as XML, using the name given in each property's XmlSerialName.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every setting is a mutable string overriding a ParagraphBase member, and all but type default to
 * null, so settings absent from the input stay null.
 */
@Serializable
@SerialName("ParagraphSpec")
data class ParagraphSpec(
    @XmlSerialName("Type") override var type: String = "",

    @XmlSerialName("Alignment") override var alignment: String?=null,
    @XmlSerialName("FirstIndent") override var firstIndent: String?=null,
    @XmlSerialName("Leading") override var leading: String?=null,
    @XmlSerialName("LeftIndent") override var leftIndent: String?=null,
    @XmlSerialName("RightIndent") override var rightIndent: String?=null,
    @XmlSerialName("SpaceBefore") override var spaceBefore: String?=null,
    @XmlSerialName("SpaceAfter") override var spaceAfter: String?=null,

    @XmlSerialName("Spacing") override var spacing: String?=null,
    @XmlSerialName("StartsNewPage") override var startsNewPage: String?=null,

    ): ParagraphBase
