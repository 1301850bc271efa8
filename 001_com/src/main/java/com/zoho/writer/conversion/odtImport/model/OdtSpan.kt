/*
 * Maps an OpenDocument text:span element to a Kotlin object through kotlinx.serialization with
 * xmlutil, keeping its style-name attribute and its inline content in document order.
 */
package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlPolyChildren
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Since the class is itself an OdtInlineNode and is listed among its own child types, spans can
 * nest inside spans; each child name starting with a dot resolves against this class's package,
 * and a span without style-name leaves styleName null.
 */
@Serializable
@XmlSerialName("span", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
data class OdtSpan(
    @XmlSerialName("style-name", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
    var styleName: String? = null,
    @XmlPolyChildren([".OdtSpan",".OdtTab",".OdtLineBreak",".OdtSpace",".OdtHyperlink", ".OdtNote", ".OdtAnnotation", ".OdtAnnotationEnd", ".OdtBookmark", ".OdtBookmarkStart", ".OdtBookmarkEnd", ".OdtFrame", ".OdtCustomShape", ".OdtChangeMarker", ".OdtChangeStart", ".OdtChangeEnd", ".OdtTextContent", ".OdtTableFormula", ".OdtPageNumberField", ".OdtPageCountField", ".OdtDateField", ".OdtTimeField", ".OdtCreationDateField", ".OdtCreationTimeField", ".OdtModificationDateField", ".OdtModificationTimeField", ".OdtFileNameField", ".OdtAuthorNameField", ".OdtCreatorField", ".OdtInitialCreatorField", ".OdtDatabaseDisplayField", ".OdtBookmarkRefField", ".OdtNoteRefField", ".OdtChapterField", ".OdtTitleField", ".OdtSubjectField"])
    var children: MutableList<OdtInlineNode> = mutableListOf()
) : OdtInlineNode
