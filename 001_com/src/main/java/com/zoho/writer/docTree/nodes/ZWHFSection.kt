package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWAlignmentType
import com.zoho.writer.docTree.styles.ZWPageNumber
import com.zoho.writer.docTree.styles.ZWPageNumberFormat
import com.zoho.writer.utils.Utils

abstract class ZWHFSection : ZWSection() {

    /**
     * @param alignment paragraph alignment as a [ZWAlignmentType].
     * @param currentContentSection content section whose page number settings are updated.
     * If null, the first content section of the document is used.
     */
    @JvmOverloads
    fun createPageNumberUsingPara(
        paragraph: ZWParagraph,
        alignment: ZWAlignmentType = ZWAlignmentType.left,
        pageNoStartsAt: Int = 1,
        pageNoFormat: ZWPageNumberFormat = ZWPageNumberFormat.decimal,
        currentContentSection: ZWContentSection? = null
    ) {
        val section = paragraph.getSection()
        if (section is ZWHFSection) {

            // Validation runs before the field is appended, so an invalid start value leaves the
            // paragraph unchanged.
            if (pageNoStartsAt < 1) {
                throw IllegalArgumentException("ERROR!!! Page number starting value must be greater than or equal to 1")
            }
            createAutoFieldPageNumber(paragraph)
            // The cast expects this section to be attached directly to a ZWDocument.
            val doc = parent as ZWDocument
            var contentSection = currentContentSection
            if (contentSection != null) {
                val unknownHfSec = paragraph.getSection() as ZWHFSection
                val headerId = unknownHfSec.getId()
                // Null header or footer id lists count as linked, so only an explicit list without
                // this section's id is rejected.
                val isContainedInParent = when (unknownHfSec) {
                    is ZWHeaderSection -> contentSection.style.headerIds?.contains(headerId) ?: true
                    is ZWFooterSection -> contentSection.style.footerIds?.contains(headerId) ?: true
                    else -> true
                }
                if (!isContainedInParent) {
                    throw IllegalArgumentException("ERROR!!! The content section provided is not linked to the " + unknownHfSec.secType + " section")
                }
            }
            // When there are no content sections, the page number settings are skipped but the
            // field has already been added.
            if (contentSection == null) {
                contentSection = doc.getContentSections().getFirst()
            }
            contentSection?.style?.pageNumber = ZWPageNumber(pageNoStartsAt, pageNoFormat.value)
            // alignment values 0 and 3 leave the paragraph alignment unchanged
            if (alignment.value == 3 || alignment.value == 0) {
            } else {
                paragraph.getStyle().paragraphAlignment = alignment
            }
        } else {
            throw IllegalArgumentException("ERROR!!! Page number can be added only to header/footer sections")
        }
    }

    /**
     * @param fid field id, a random 10-character string by default
     * @param isAuto field is auto pagination otherwise static
     * @param text text showing page number if field is static
     */
    @JvmOverloads
    fun createAutoFieldPageNumber(paragraph: ZWParagraph, fid: String = Utils.getRandomString(10), isAuto:Boolean = true, text: String = "#"): ZWAutoFieldPageNo {
        // When isAuto is set, the text argument is ignored and the field always shows "#".
        val pg = ZWAutoFieldPageNo(fid)
        if (isAuto) {
            pg.style.isauto = 1
            pg.fieldValue.text = "#"
        } else {
            pg.style.isauto = 0
            pg.fieldValue.text = text
        }
        paragraph.appendChild(pg)
        return pg;
    }
}
