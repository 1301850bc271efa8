/*
 * Represents a paragraph as a kotlinx.serialization record for XML, with each formatting value
 * kept as an optional string under a fixed XML name, and it implements ParagraphBase. Its content
 * is one mixed list of Text and DynamicLabel nodes, which the polymorphic-children annotation
 * reads in document order. Two computed views split that list by type each time they are read.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlPolyChildren
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every property has a default, so a Paragraph can be built with no arguments. Type is the only
 * non-null override and starts as an empty string.
 */
@Serializable
@SerialName("Paragraph")
public data class Paragraph(
    @XmlSerialName("Color")
    val color: String? = null,
    @XmlSerialName("id")
    val id: String? = null,
    @XmlSerialName("Type")
    override var type: String = "",
    @XmlSerialName("Alignment")
    override var alignment: String? = null,
    @XmlSerialName("FirstIndent")
    override var firstIndent: String? = null,
    @XmlSerialName("Leading")
    override val leading: String? = null,
    @XmlSerialName("LeftIndent")
    override var leftIndent: String? = null,
    @XmlSerialName("RightIndent")
    override var rightIndent: String? = null,
    @XmlSerialName("SpaceBefore")
    override var spaceBefore: String? = null,
    @XmlSerialName("SpaceAfter")
    override var spaceAfter: String? = null,
    @XmlSerialName("Spacing")
    override var spacing: String? = null,
    @XmlSerialName("StartsNewPage")
    override var startsNewPage: String? = null,
    @XmlPolyChildren(["unnamed.Text", "unnamed.DynamicLabel"])
    val child: MutableList<ParaChildNode> = mutableListOf(),
    @XmlSerialName("Tabstops")
    var tabstops: Tabstops? = null,
    @XmlSerialName("AdditionMarkupID")
    var additionMarkupId: String? = null,
    @XmlSerialName("AdditionMarkupTimestamp")
    var additionMarkupTimestamp: Long? = null,
    @XmlSerialName("DeletionMarkupID")
    var deletionMarkupId: String? = null,
    @XmlSerialName("DeletionMarkupTimestamp")
    var deletionMarkupTimestamp: Long? = null,
) : ParagraphBase {

    /**
     * Builds a new list on each read, so adding to it leaves child unchanged. For example, child
     * [Text, DynamicLabel, Text] yields both Texts in order.
     */
    val textElements: List<Text>
        get() = child.filterIsInstance<Text>()

    /**
     * Works like textElements, and gives an empty list when child holds no DynamicLabel.
     */
    val dynamicLabel: List<DynamicLabel>
        get() = child.filterIsInstance<DynamicLabel>()
}
