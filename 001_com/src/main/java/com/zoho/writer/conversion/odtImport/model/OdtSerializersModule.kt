package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic

/**
 * Polymorphic children of the ODT model: each marker interface with the element classes that
 * implement it. Decoding a child whose class is not listed under the declared base fails, so a new
 * element class must be added here.
 */
internal val odtSerializersModule: SerializersModule = SerializersModule {
    polymorphic(OdtBodyChildNode::class) {
        subclass(OdtBibliography::class, OdtBibliography.serializer())
        subclass(OdtChangeEnd::class, OdtChangeEnd.serializer())
        subclass(OdtChangeMarker::class, OdtChangeMarker.serializer())
        subclass(OdtChangeStart::class, OdtChangeStart.serializer())
        subclass(OdtHeading::class, OdtHeading.serializer())
        subclass(OdtIndexTitle::class, OdtIndexTitle.serializer())
        subclass(OdtParagraph::class, OdtParagraph.serializer())
        subclass(OdtSection::class, OdtSection.serializer())
        subclass(OdtSerialList::class, OdtSerialList.serializer())
        subclass(OdtSerialTable::class, OdtSerialTable.serializer())
        subclass(OdtSoftPageBreak::class, OdtSoftPageBreak.serializer())
        subclass(OdtTableOfContent::class, OdtTableOfContent.serializer())
        subclass(OdtTrackedChanges::class, OdtTrackedChanges.serializer())
    }
    polymorphic(OdtFieldNode::class) {
        subclass(OdtAuthorNameField::class, OdtAuthorNameField.serializer())
        subclass(OdtBookmarkRefField::class, OdtBookmarkRefField.serializer())
        subclass(OdtChapterField::class, OdtChapterField.serializer())
        subclass(OdtCreationDateField::class, OdtCreationDateField.serializer())
        subclass(OdtCreationTimeField::class, OdtCreationTimeField.serializer())
        subclass(OdtCreatorField::class, OdtCreatorField.serializer())
        subclass(OdtDatabaseDisplayField::class, OdtDatabaseDisplayField.serializer())
        subclass(OdtDateField::class, OdtDateField.serializer())
        subclass(OdtFileNameField::class, OdtFileNameField.serializer())
        subclass(OdtInitialCreatorField::class, OdtInitialCreatorField.serializer())
        subclass(OdtModificationDateField::class, OdtModificationDateField.serializer())
        subclass(OdtModificationTimeField::class, OdtModificationTimeField.serializer())
        subclass(OdtNoteRefField::class, OdtNoteRefField.serializer())
        subclass(OdtPageCountField::class, OdtPageCountField.serializer())
        subclass(OdtPageNumberField::class, OdtPageNumberField.serializer())
        subclass(OdtSubjectField::class, OdtSubjectField.serializer())
        subclass(OdtTimeField::class, OdtTimeField.serializer())
        subclass(OdtTitleField::class, OdtTitleField.serializer())
    }
    polymorphic(OdtHeaderFooterChild::class) {
        subclass(OdtHeading::class, OdtHeading.serializer())
        subclass(OdtParagraph::class, OdtParagraph.serializer())
        subclass(OdtSerialList::class, OdtSerialList.serializer())
        subclass(OdtSerialTable::class, OdtSerialTable.serializer())
    }
    polymorphic(OdtInlineNode::class) {
        subclass(OdtAnnotation::class, OdtAnnotation.serializer())
        subclass(OdtAnnotationEnd::class, OdtAnnotationEnd.serializer())
        subclass(OdtAuthorNameField::class, OdtAuthorNameField.serializer())
        subclass(OdtBookmark::class, OdtBookmark.serializer())
        subclass(OdtBookmarkEnd::class, OdtBookmarkEnd.serializer())
        subclass(OdtBookmarkRefField::class, OdtBookmarkRefField.serializer())
        subclass(OdtBookmarkStart::class, OdtBookmarkStart.serializer())
        subclass(OdtChangeEnd::class, OdtChangeEnd.serializer())
        subclass(OdtChangeMarker::class, OdtChangeMarker.serializer())
        subclass(OdtChangeStart::class, OdtChangeStart.serializer())
        subclass(OdtChapterField::class, OdtChapterField.serializer())
        subclass(OdtConnector::class, OdtConnector.serializer())
        subclass(OdtCreationDateField::class, OdtCreationDateField.serializer())
        subclass(OdtCreationTimeField::class, OdtCreationTimeField.serializer())
        subclass(OdtCreatorField::class, OdtCreatorField.serializer())
        subclass(OdtCustomShape::class, OdtCustomShape.serializer())
        subclass(OdtDatabaseDisplayField::class, OdtDatabaseDisplayField.serializer())
        subclass(OdtDateField::class, OdtDateField.serializer())
        subclass(OdtDrawCircle::class, OdtDrawCircle.serializer())
        subclass(OdtDrawGroup::class, OdtDrawGroup.serializer())
        subclass(OdtDrawLine::class, OdtDrawLine.serializer())
        subclass(OdtDrawPath::class, OdtDrawPath.serializer())
        subclass(OdtDrawPolygon::class, OdtDrawPolygon.serializer())
        subclass(OdtDrawRect::class, OdtDrawRect.serializer())
        subclass(OdtFileNameField::class, OdtFileNameField.serializer())
        subclass(OdtFrame::class, OdtFrame.serializer())
        subclass(OdtHyperlink::class, OdtHyperlink.serializer())
        subclass(OdtInitialCreatorField::class, OdtInitialCreatorField.serializer())
        subclass(OdtLineBreak::class, OdtLineBreak.serializer())
        subclass(OdtModificationDateField::class, OdtModificationDateField.serializer())
        subclass(OdtModificationTimeField::class, OdtModificationTimeField.serializer())
        subclass(OdtNote::class, OdtNote.serializer())
        subclass(OdtNoteRefField::class, OdtNoteRefField.serializer())
        subclass(OdtPageCountField::class, OdtPageCountField.serializer())
        subclass(OdtPageNumberField::class, OdtPageNumberField.serializer())
        subclass(OdtSoftPageBreak::class, OdtSoftPageBreak.serializer())
        subclass(OdtSpace::class, OdtSpace.serializer())
        subclass(OdtSpan::class, OdtSpan.serializer())
        subclass(OdtSubjectField::class, OdtSubjectField.serializer())
        subclass(OdtTab::class, OdtTab.serializer())
        subclass(OdtTableFormula::class, OdtTableFormula.serializer())
        subclass(OdtTextContent::class, OdtTextContent.serializer())
        subclass(OdtTimeField::class, OdtTimeField.serializer())
        subclass(OdtTitleField::class, OdtTitleField.serializer())
    }
    polymorphic(OdtListItemChild::class) {
        subclass(OdtHeading::class, OdtHeading.serializer())
        subclass(OdtParagraph::class, OdtParagraph.serializer())
        subclass(OdtSerialList::class, OdtSerialList.serializer())
        subclass(OdtSerialTable::class, OdtSerialTable.serializer())
    }
    polymorphic(OdtNoteBodyChild::class) {
        subclass(OdtHeading::class, OdtHeading.serializer())
        subclass(OdtParagraph::class, OdtParagraph.serializer())
        subclass(OdtSerialList::class, OdtSerialList.serializer())
        subclass(OdtSerialTable::class, OdtSerialTable.serializer())
    }
    polymorphic(OdtSectionChild::class) {
        subclass(OdtBibliography::class, OdtBibliography.serializer())
        subclass(OdtHeading::class, OdtHeading.serializer())
        subclass(OdtParagraph::class, OdtParagraph.serializer())
        subclass(OdtSection::class, OdtSection.serializer())
        subclass(OdtSerialList::class, OdtSerialList.serializer())
        subclass(OdtSerialTable::class, OdtSerialTable.serializer())
        subclass(OdtSoftPageBreak::class, OdtSoftPageBreak.serializer())
        subclass(OdtTableOfContent::class, OdtTableOfContent.serializer())
    }
    polymorphic(OdtTableCellChild::class) {
        subclass(OdtHeading::class, OdtHeading.serializer())
        subclass(OdtParagraph::class, OdtParagraph.serializer())
        subclass(OdtSerialList::class, OdtSerialList.serializer())
        subclass(OdtSerialTable::class, OdtSerialTable.serializer())
        subclass(OdtSoftPageBreak::class, OdtSoftPageBreak.serializer())
    }
    polymorphic(OdtTableRowChild::class) {
        subclass(OdtCoveredTableCell::class, OdtCoveredTableCell.serializer())
        subclass(OdtTableCell::class, OdtTableCell.serializer())
    }
    polymorphic(OdtTocEntryNode::class) {
        subclass(OdtIndexEntryChapter::class, OdtIndexEntryChapter.serializer())
        subclass(OdtIndexEntryLinkEnd::class, OdtIndexEntryLinkEnd.serializer())
        subclass(OdtIndexEntryLinkStart::class, OdtIndexEntryLinkStart.serializer())
        subclass(OdtIndexEntryPageNumber::class, OdtIndexEntryPageNumber.serializer())
        subclass(OdtIndexEntrySpan::class, OdtIndexEntrySpan.serializer())
        subclass(OdtIndexEntryTabStop::class, OdtIndexEntryTabStop.serializer())
        subclass(OdtIndexEntryText::class, OdtIndexEntryText.serializer())
    }
}
