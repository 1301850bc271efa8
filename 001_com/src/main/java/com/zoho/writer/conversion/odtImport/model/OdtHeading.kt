/*
 * Models an ODF text:h heading element for XML deserialization with xmlutil. Its text:style-name
 * and text:outline-level attributes are kept as raw strings and stay null when absent. Inline
 * content is gathered in document order into one polymorphic children list, limited to the listed
 * inline node classes. Because it implements several container-child interfaces, a heading can
 * appear in bodies, table cells, list items, sections, note bodies, and headers or footers.
 */
package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlPolyChildren
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Each XmlPolyChildren entry starts with a dot, so its class name resolves against this class's
 * package.
 */
@Serializable
@XmlSerialName("h", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
internal data class OdtHeading(
    @XmlSerialName("style-name", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
    var styleName: String? = null,
    @XmlSerialName("outline-level", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
    var outlineLevel: String? = null,
    @XmlPolyChildren(
        [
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
            ".OdtSubjectField",
        ]
    )
    var children: MutableList<OdtInlineNode> = ArrayList(),
) : OdtBodyChildNode, OdtTableCellChild, OdtListItemChild, OdtSectionChild, OdtNoteBodyChild, OdtHeaderFooterChild
