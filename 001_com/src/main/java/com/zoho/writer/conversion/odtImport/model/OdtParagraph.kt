package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlPolyChildren
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Paragraph (a block-level node). In ODT XML this is `<text:p>`.
 */
@Serializable
@XmlSerialName("p", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
data class OdtParagraph(
    @XmlSerialName("style-name", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
    var styleName: String? = null,
    // children: heterogeneous list of inline nodes (spans, text content chunks, field
    // elements, hyperlinks, line breaks, etc.), serialized polymorphically as OdtInlineNode.
    //
    // The `@XmlPolyChildren` annotation declares the valid inline polymorphic types
    // at the property level.
    @XmlPolyChildren(
        arrayOf(
            ".OdtSpan",
            ".OdtTab",
            ".OdtLineBreak",
            ".OdtSpace",
            ".OdtHyperlink",
            ".OdtNote",
            ".OdtAnnotation",
            ".OdtAnnotationEnd",
            ".OdtBookmark",
            ".OdtBookmarkStart",
            ".OdtBookmarkEnd",
            ".OdtFrame",
            ".OdtCustomShape",
            ".OdtSoftPageBreak",
            ".OdtChangeMarker",
            ".OdtChangeStart",
            ".OdtChangeEnd",
            ".OdtTextContent",
            ".OdtTableFormula",
            ".OdtPageNumberField",
            ".OdtPageCountField",
            ".OdtDateField",
            ".OdtTimeField",
            ".OdtCreationDateField",
            ".OdtCreationTimeField",
            ".OdtModificationDateField",
            ".OdtModificationTimeField",
            ".OdtFileNameField",
            ".OdtAuthorNameField",
            ".OdtCreatorField",
            ".OdtInitialCreatorField",
            ".OdtDatabaseDisplayField",
            ".OdtBookmarkRefField",
            ".OdtNoteRefField",
            ".OdtChapterField",
            ".OdtTitleField",
            ".OdtSubjectField"
        )
    )
    var children: MutableList<OdtInlineNode> = mutableListOf(),
) : OdtBodyChildNode, OdtTableCellChild, OdtListItemChild, OdtSectionChild,
    OdtNoteBodyChild, OdtHeaderFooterChild
