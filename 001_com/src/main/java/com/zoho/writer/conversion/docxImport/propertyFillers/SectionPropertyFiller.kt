/*
 * Copies a parsed Word section-properties object onto a content section's style: page size,
 * orientation, margins, columns, borders, page numbering, gutter, title-page flag and
 * header/footer references. applySectionProperty is the entry point. It works out inch values,
 * sets the style fields, then calls mapHeaderFooterIds, which passes each reference through
 * applyHFReference. That step appends the relationship id to the section's id list and records its
 * type in the conversion's shared rid-to-type maps. Any exception is caught and logged with the
 * section data, so a failure can leave the style partly filled.
 */
package com.zoho.writer.conversion.docxImport.propertyFillers

import com.zoho.writer.conversion.DocxToZdocConversion
import com.zoho.writer.conversion.mswModel.word.MSBorders
import com.zoho.writer.conversion.mswModel.word.MSSectPR
import com.zoho.writer.conversion.mswModel.word.MSSettings
import com.zoho.writer.conversion.utils.ConvertUtil
import com.zoho.writer.conversion.utils.getPageStyle
import com.zoho.writer.conversion.utils.isEqualWidthCheck
import com.zoho.writer.conversion.utils.msPageOritentToZWPageOritent
import com.zoho.writer.conversion.utils.msValueCheck
import com.zoho.writer.conversion.utils.secondToLastOrNull
import com.zoho.writer.conversion.utils.toZWPgFormat
import com.zoho.writer.docTree.nodes.ZWContentSection
import com.zoho.writer.docTree.styles.ZWGutter
import com.zoho.writer.docTree.styles.ZWPageBorders
import com.zoho.writer.docTree.styles.bodyFormat.ZWCols
import com.zoho.writer.ds.ZWArrayList
import korlibs.io.util.toStringDecimal

/**
 * Holds the conversion object whose document, logger, rid-to-type maps and pending reference
 * fields are shared across sections.
 */
class SectionPropertyFiller(docxToZdocObj: DocxToZdocConversion) {

    val docxToZdocConversion = docxToZdocObj
    /**
     * Used by toZWPageBorder; applySectionProperty reads the same logger into a local of the same
     * name.
     */
    val conversionLogger = docxToZdocObj.conversionLogger

    fun applySectionProperty(
        zwContentSection: ZWContentSection, msSectPR: MSSectPR, msSettings: MSSettings
    ) {
        val zwDocument = docxToZdocConversion.zwDocument
        val conversionLogger = docxToZdocConversion.conversionLogger
        // Width and height become plain inch numbers, falling back to 11.0 and 8.5 when empty, so
        // the arithmetic below never sees a unit string.
        val pageWidth = if (msSectPR.msPgSz.msW.isNotEmpty()) {
            ConvertUtil.removeUnit(ConvertUtil.anyToInches(msSectPR.msPgSz.msW))
        } else {
            11.0  // Default value
        }
        val pageHeight = if (msSectPR.msPgSz.msH.isNotEmpty()) {
            ConvertUtil.removeUnit(ConvertUtil.anyToInches(msSectPR.msPgSz.msH))
        } else {
            8.5  // Default value
        }
        // These rounded values feed both the style strings and the default column width, so the
        // two stay consistent.
        val roundedXDp = ConvertUtil.roundOffToTwoDecimals(pageWidth)
        val roundedYDp = ConvertUtil.roundOffToTwoDecimals(pageHeight)

        // The left and right margins are needed as numbers only for the column width calculation;
        // the style gets them separately as inch strings further down.
        val marginLeft = if (msSectPR.msPgMar.msLeft.isNotEmpty()) {
            ConvertUtil.removeUnit(ConvertUtil.anyToInches(msSectPR.msPgMar.msLeft))
        } else {
            1.0  // Default value
        }

        val marginRight = if (msSectPR.msPgMar.msRight.isNotEmpty()) {
            ConvertUtil.removeUnit(ConvertUtil.anyToInches(msSectPR.msPgMar.msRight))
        } else {
            1.0  // Default value
        }

        val style = zwContentSection.sectionStyle
        try {
            style.setPageHeight("${roundedYDp}in")
            style.setPageWidth("${roundedXDp}in")

            style.setOrientation(msSectPR.msPgSz.msOrient.msPageOritentToZWPageOritent())

            style.setPageSize(getPageStyle(
                ConvertUtil.roundOffToTwoDecimals(roundedXDp),
                ConvertUtil.roundOffToTwoDecimals(roundedYDp)
            ))

            // Only a "continuous" section type changes the break type; any other type leaves the
            // style's existing value.
            msSectPR.msType?.let {
                if (it.msVal == "continuous") {
                    style.setBreakTypeValue(1)
                }
            }
            // Unlike the page size, margins keep the unit string from anyToInches, with "1in" when
            // the value is empty.
            style.setMarginTop(if (msSectPR.msPgMar.msTop.isNotEmpty()) {
                ConvertUtil.anyToInches(msSectPR.msPgMar.msTop)
            } else {
                "1in"
            })


            style.verticalAlign = msSectPR.msVAlign?.msVal
            style.setMarginBottom(if (msSectPR.msPgMar.msBottom.isNotEmpty()) {
                ConvertUtil.anyToInches(msSectPR.msPgMar.msBottom)
            } else {
                "1in"
            })
            style.setMarginLeft(if (msSectPR.msPgMar.msLeft.isNotEmpty()) {
                ConvertUtil.anyToInches(msSectPR.msPgMar.msLeft)
            } else {
                "1in"
            })
            style.setMarginRight(if (msSectPR.msPgMar.msRight.isNotEmpty()) {
                ConvertUtil.anyToInches(msSectPR.msPgMar.msRight)
            } else {
                "1in"
            })

            // Header and footer distances are set only when present; otherwise the style keeps
            // whatever it already had.
            msSectPR.msPgMar.msHeader?.let {
                style.setHeaderFromTop(ConvertUtil.anyToInches(it))
            }

            msSectPR.msPgMar.msFooter?.let {
                style.setFooterFromBottom(ConvertUtil.anyToInches(it))
            }

            val colWidthArray = ZWArrayList<String>()
            val spaceArray = ZWArrayList<String>()
            var cols: ZWCols?

            val isEqualWidth = msSectPR.msCols?.msEqualWidth.isEqualWidthCheck()
            // Starts as the text width between the margins, e.g. an 8.5in page with 1in margins
            // gives 6.5.
            var defaultColWidth = roundedXDp - (marginLeft + marginRight)
            val defaultColSpace =
                msSectPR.msCols?.msSpace?.let { ConvertUtil.anyToInches(it) }
            var numOfCols = 1

            msSectPR.msCols?.msNum?.let {
                numOfCols = it.toInt()
            }

            // Equal columns share the text width after the gaps: 2 columns with a 0.5in space give
            // (6.5 - 0.5 × 1) / 2 = 3.0, stored as "3.000in". Without a space value both arrays
            // stay empty.
            if (isEqualWidth) {
                defaultColSpace?.let {
                    spaceArray.add(it)
                    defaultColWidth =
                        (defaultColWidth - ConvertUtil.removeUnit(it) * (numOfCols - 1)) / numOfCols
                    colWidthArray.add("${defaultColWidth.toStringDecimal(3)}in")
                }

            } else {
                // Unequal columns take each column's own width in order; a column without a space
                // adds nothing to spaceArray, so that list can be shorter than the width list.
                msSectPR.msCols?.msCol?.forEach { col ->
                    colWidthArray.add(ConvertUtil.anyToInches(col.width))
                    col.space?.let { spaceArray.add(ConvertUtil.anyToInches(it)) }
                }
            }

            // A column layout is built only when both the count and the separator are present;
            // otherwise cols stays null and the style's columns are left untouched.
            cols = msSectPR.msCols?.msNum?.toInt()?.let { colCount ->
                msSectPR.msCols?.msSep?.let { separator ->
                    ZWCols(
                        defaultColSpace,
                        colCount,
                        colWidthArray,
                        separator,
                        spaceArray, isEqualWidth
                    )
                }
            }

            msSectPR.msBorders?.let {
                style.borders = msSectPR.msBorders?.toZWPageBorder()
            }

            msSectPR.msPgNumType?.let { msPrPgNumType ->
                style.pageNumber = msPrPgNumType.toZWPgFormat()
            }

            // An empty gutter value is ignored, and a topGutter setting that is on moves the
            // gutter to the top.
            msSectPR.msPgMar.msGutter?.let { msGutter ->
                if (msGutter.isNotEmpty()) {
                    // The gutter is dropped if anyToInches yields null; the position is changed
                    // only when the settings' topGutter flag checks true.
                    val gutter: ZWGutter? = ConvertUtil.anyToInches(msGutter)?.let { ZWGutter(it) }
                    if (msSettings.topGutter?.msValueCheck() == true) {
                        gutter?.position = "top"
                    }
                    style.gutter = gutter
                }
            }

            cols?.let {
                style.cols = it
            }
            // With no header or footer references, the id lists are cleared and the header/footer
            // type is copied from the second-to-last section in the document's list.
            if (msSectPR.msHeaderReference == null && msSectPR.msFooterReference == null) {
                style.headerIds = null
                style.footerIds = null
                val section = zwDocument.contentSections.secondToLastOrNull()
                if (section != null) {
                    section.sectionStyle?.let {
                        style.hf_type = it.hf_type
                    }
                }
            }

            // Runs after the clearing above, so a section with no references gets no ids, and a
            // null id list makes applyHFReference skip the add.
            mapHeaderFooterIds(zwContentSection, msSectPR, msSettings)

            msSectPR.msTitlePg?.let { msTitlePage ->
                val isFirstihf = msTitlePage.msValueCheck()
                zwContentSection.sectionStyle.setFirstHeaderFooter(isFirstihf)
            }

            // Only the document body stores its references on the conversion object, for use
            // elsewhere in the conversion.
            if (zwContentSection == zwDocument.body) {
                docxToZdocConversion.pendingEqualizeHeaderRefs = msSectPR.msHeaderReference
                docxToZdocConversion.pendingEqualizeFooterRefs = msSectPR.msFooterReference
            }


            conversionLogger.printInfo("Section properties successfully processed")

        } catch (e: Exception) {
            conversionLogger.printError("SECTION: Exception while processing section property", e)
            conversionLogger.printError(msSectPR.toString())
        }
    }

    /**
     * References without a relationship id are skipped. Headers and footers go to separate id
     * lists and separate type maps.
     */
    fun mapHeaderFooterIds(
        zwContentSection: ZWContentSection, msSectPR: MSSectPR, msSettings: MSSettings
    ) {
        msSectPR.msHeaderReference?.let {
            for (headerRef in it) {
                headerRef.msRId?.let {
                    applyHFReference(
                        it,
                        headerRef.msType,
                        msSettings,
                        zwContentSection.sectionStyle.headerIds,
                        docxToZdocConversion.headerRidToTypeMap,
                        zwContentSection
                    )
                }
            }
        }
        msSectPR.msFooterReference?.let {
            for (footerRef in it) {
                footerRef.msRId?.let {
                    applyHFReference(
                        it,
                        footerRef.msType,
                        msSettings,
                        zwContentSection.sectionStyle.footerIds,
                        docxToZdocConversion.footerRidToTypeMap,
                        zwContentSection
                    )
                }
            }
        }

    }

    /**
     * Turns on even/odd headers and footers only when the settings flag checks true and this
     * reference is of type "even"; it never turns them off. The type map is updated even when ids
     * is null, and a repeated rId overwrites its map entry while being appended to the list again.
     */
    private fun applyHFReference(
        rId: String,
        type: String?,
        msSettings: MSSettings,
        ids: MutableList<String>?,
        typeMap: MutableMap<String, String?>,
        zwContentSection: ZWContentSection
    ) {
        msSettings.evenAndOddHeader?.let {
            if (it.msValueCheck() && type == "even")
                zwContentSection.sectionStyle.setEvenOddHeaderFooter(true)

        }
        ids?.add(rId)
        typeMap[rId] = type

    }

    /**
     * Starts from an empty ZWPageBorders and copies only the sides that are non-null, so missing
     * sides keep their defaults. The border object is returned even when copying fails.
     */
    fun MSBorders.toZWPageBorder(): ZWPageBorders {
        val border = ZWPageBorders()
        // The toZWBorder call is outside the try, so an exception from it reaches the catch in
        // applySectionProperty instead of the one below.
        val zwBorder = with(docxToZdocConversion) { this@toZWPageBorder.toZWBorder() }
        try {
            zwBorder?.borderBottom?.let {
                border.bottom = it
            }
            zwBorder?.borderLeft?.let {
                border.left = it
            }
            zwBorder?.borderTop?.let {
                border.top = it
            }
            zwBorder?.borderRight?.let {
                border.right = it
            }
            conversionLogger.printInfo("Page borders successfully processed")

        } catch (e: Exception) {
            conversionLogger.printError("PAGE: Exception while processing page borders : $zwBorder", e)
        }
        return border
    }
}
