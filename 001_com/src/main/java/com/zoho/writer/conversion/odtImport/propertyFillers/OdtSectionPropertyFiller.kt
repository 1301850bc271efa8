/*
 * Converts an ODT master page and page layout into a ZWContentSection's style. It covers page
 * size, orientation, margins, header and footer distances, columns and page borders.
 * applySectionProperty resolves the master page and its page layout from the shared style store.
 * It then calls applyPageLayoutProperties, or fills Letter-size defaults when either lookup fails.
 * applyPageLayoutProperties works out the column layout from the page width minus the left and
 * right margins it chose, and calls applyPageBorders last. applySectionColumns is a separate entry
 * point that builds the same kind of ZWCols from an OdtColumns and a content width the caller
 * supplies.
 */
package com.zoho.writer.conversion.odtImport.propertyFillers

import com.zoho.writer.conversion.odtImport.OdtConvertUtil
import com.zoho.writer.conversion.odtImport.OdtImportLogger
import com.zoho.writer.conversion.odtImport.OdtToZdocConversion
import com.zoho.writer.conversion.odtImport.model.OdtColumns
import com.zoho.writer.conversion.odtImport.model.OdtMasterPage
import com.zoho.writer.conversion.odtImport.model.OdtPageLayout
import com.zoho.writer.conversion.odtImport.model.OdtStyleStore
import com.zoho.writer.docTree.nodes.ZWContentSection
import com.zoho.writer.docTree.styles.ZWBorderValue
import com.zoho.writer.docTree.styles.ZWContentSectionStyle
import com.zoho.writer.docTree.styles.ZWPageBorders
import com.zoho.writer.docTree.styles.ZWPageOrientation
import com.zoho.writer.docTree.styles.bodyFormat.ZWCols
import com.zoho.writer.ds.ZWArrayList

/**
 * Applies ODT page-layout / section-layout properties to a
 * ZWContentSection via its ZWContentSectionStyle.
 *
 * Handles:
 * - Page size, margins, orientation
 * - Header/footer heights and margins
 * - Multi-column layout (section-level)
 * - Page borders
 */
class OdtSectionPropertyFiller(private val conversionObj: OdtToZdocConversion) {

    /**
     * Logger and style store both come from the conversion object, so every filler built on the
     * same conversion shares its lookups and log output.
     */
    private val logger: OdtImportLogger = conversionObj.logger
    private val styleStore: OdtStyleStore = conversionObj.styleStore

    /**
     * Apply section properties from the master page referenced by [masterPageName].
     * Falls back to the default master page if [masterPageName] is null.
     * If [preserveMargins] is true, the page margins are not overwritten.
     */
    fun applySectionProperty(
        zwContentSection: ZWContentSection,
        masterPageName: String?,
        preserveMargins: Boolean = false
    ) {
        // Resolve master page
        val masterPage = if (masterPageName != null) {
            // A name that the store cannot resolve yields null here; it does not fall back to the
            // default master page.
            styleStore.getMasterPage(masterPageName)
        } else {
            styleStore.getDefaultMasterPage()
        }

        // Resolve page layout
        if (masterPage == null) {
            // With preserveMargins set, a missing master page changes nothing at all, and even
            // page size and orientation keep their current values.
            if (!preserveMargins) applyDefaultPageProperties(zwContentSection)
            return
        }

        // The page layout is looked up by the name the master page stores, so the master page must
        // be resolved first.
        val pageLayout = styleStore.getPageLayout(masterPage.pageLayoutName)
        if (pageLayout == null) {
            if (!preserveMargins) applyDefaultPageProperties(zwContentSection)
            return
        }

        // Build the ZWContentSectionStyle from the page layout
        applyPageLayoutProperties(zwContentSection, pageLayout, masterPage, preserveMargins)
    }

    /**
     * Fills the style from a resolved layout in a fixed order: size, orientation, margins, header
     * and footer distances, columns, first-page and even/odd flags, then borders. The column
     * widths reuse the margins computed earlier, so that order matters. A null masterPage means no
     * header or footer space is added and neither the first-page nor the even/odd flag is set. Any
     * exception is logged and stops the remaining steps, so the style can be left partly filled.
     */
    fun applyPageLayoutProperties(
        zwContentSection: ZWContentSection,
        pageLayout: OdtPageLayout,
        masterPage: OdtMasterPage? = null,
        preserveMargins: Boolean = false
    ) {
        // Every setter below writes into this style object held by the section, not into a copy.
        val style = zwContentSection.style

        try {
            // --- Page dimensions ---
            val pageWidth = OdtConvertUtil.odtLengthToInches(pageLayout.pageWidth ?: null)
            val pageHeight = OdtConvertUtil.odtLengthToInches(pageLayout.pageHeight ?: null)
            // When the width or height converts to zero or less, the page falls back to US Letter,
            // 8.5 by 11 inches.
            val finalWidth = if (pageWidth > 0) pageWidth else 8.5
            val finalHeight = if (pageHeight > 0) pageHeight else 11.0

            // Values are rounded to two decimals before the "in" suffix is added. The same rounded
            // numbers are passed to getPageStyle below to pick the page size name.
            style.setPageWidth("${OdtConvertUtil.roundToTwoDecimals(finalWidth)}in")
            style.setPageHeight("${OdtConvertUtil.roundToTwoDecimals(finalHeight)}in")

            // --- Orientation ---
            val orientation = pageLayout.printOrientation ?: "portrait"
            // A layout with no print orientation is treated as portrait.
            style.setOrientation(OdtConvertUtil.odtOrientationToZW(orientation))

            // Determine page size name
            val pageSizeStr = OdtConvertUtil.getPageStyle(
                OdtConvertUtil.roundToTwoDecimals(finalWidth),
                OdtConvertUtil.roundToTwoDecimals(finalHeight)
            )
            style.setPageSize(pageSizeStr)

            // Check for header/footer presence in master page
            val hasHeader = masterPage != null && (
                masterPage.hasHeader || masterPage.hasHeaderFirst || masterPage.hasHeaderLeft)
            // A header or footer counts as present if any of its normal, first-page or left-page
            // variants exists on the master page.
            val hasFooter = masterPage != null && (
                masterPage.hasFooter || masterPage.hasFooterFirst || masterPage.hasFooterLeft)

            // --- Page margins ---
            // Each side's margin is the page margin plus its padding (falling back to the shared padding).
            val defaultPadding = pageLayout.padding
            // Each side is margin plus padding, and a side-specific padding takes priority over
            // the shared padding. For example, marginTop 0.5in with padding 0.1in gives 0.6in.
            val topMargin = run {
                val m = OdtConvertUtil.odtLengthToInches(pageLayout.marginTop)
                val p = OdtConvertUtil.odtLengthToInches(pageLayout.paddingTop ?: defaultPadding)
                m + p
            }
            val bottomMargin = run {
                val m = OdtConvertUtil.odtLengthToInches(pageLayout.marginBottom)
                val p = OdtConvertUtil.odtLengthToInches(pageLayout.paddingBottom ?: defaultPadding)
                m + p
            }
            val leftMargin = run {
                val m = OdtConvertUtil.odtLengthToInches(pageLayout.marginLeft)
                val p = OdtConvertUtil.odtLengthToInches(pageLayout.paddingLeft ?: defaultPadding)
                m + p
            }
            val rightMargin = run {
                val m = OdtConvertUtil.odtLengthToInches(pageLayout.marginRight)
                val p = OdtConvertUtil.odtLengthToInches(pageLayout.paddingRight ?: defaultPadding)
                m + p
            }

            // Top/bottom margins also include the header/footer height and its spacing, when present
            val headerAreaInches = if (hasHeader) {
                // The header area is its height plus the gap below it. For example, a 0.3in header
                // with 0.2in spacing added to a 0.6in top gives an effective top margin of 1.1in.
                val h = OdtConvertUtil.odtLengthToInches(pageLayout.headerHeight ?: null)
                val hm = OdtConvertUtil.odtLengthToInches(pageLayout.headerMarginBottom ?: null)
                h + hm
            } else 0.0
            val footerAreaInches = if (hasFooter) {
                val f = OdtConvertUtil.odtLengthToInches(pageLayout.footerHeight ?: null)
                val fm = OdtConvertUtil.odtLengthToInches(pageLayout.footerMarginTop ?: null)
                f + fm
            } else 0.0

            // The effective margins push body text below the header and above the footer.
            val effectiveTop = topMargin + headerAreaInches
            val effectiveBottom = bottomMargin + footerAreaInches

            // Missing, non-positive margins fall back to 1.0in (top/bottom) and 0.75in (left/right).
            // With preserveMargins the existing margins are left untouched.
            if (!preserveMargins) {
                // A default applies only when the margin attribute is absent and the computed
                // value is not positive. An explicit margin that yields zero is still written as
                // computed.
                val hasMarginTop = pageLayout.marginTop != null
                val hasMarginBottom = pageLayout.marginBottom != null
                // For example, with no marginTop, no padding and no header, effectiveTop is 0, so
                // the top margin becomes 1.0in.
                if (!hasMarginTop && effectiveTop <= 0) {
                    style.setMarginTop("1.0in")
                } else {
                    style.setMarginTop(OdtConvertUtil.formatInchesClean(effectiveTop))
                }
                if (!hasMarginBottom && effectiveBottom <= 0) {
                    style.setMarginBottom("1.0in")
                } else {
                    style.setMarginBottom(OdtConvertUtil.formatInchesClean(effectiveBottom))
                }
                val hasMarginLeft = pageLayout.marginLeft != null
                val hasMarginRight = pageLayout.marginRight != null
                // Left and right margins have no header or footer part, so they use the
                // margin-plus-padding values directly.
                if (!hasMarginLeft && leftMargin <= 0) {
                    style.setMarginLeft("0.75in")
                } else {
                    style.setMarginLeft(OdtConvertUtil.formatInchesClean(leftMargin))
                }
                if (!hasMarginRight && rightMargin <= 0) {
                    style.setMarginRight("0.75in")
                } else {
                    style.setMarginRight(OdtConvertUtil.formatInchesClean(rightMargin))
                }
            }

            // --- Headers and footers ---
            val marginTopInches = topMargin
            val marginBottomInches = bottomMargin
            // The header and footer distances use margin plus padding without the header or footer
            // area. The header therefore sits at the original top margin, while the body starts
            // below it.
            if (marginTopInches > 0) style.setHeaderFromTop(OdtConvertUtil.formatInchesClean(marginTopInches))
            else style.setHeaderFromTop("0in")
            if (marginBottomInches > 0) style.setFooterFromBottom(OdtConvertUtil.formatInchesClean(marginBottomInches))
            else style.setFooterFromBottom("0in")

            // --- Columns / cols ---
            // Hard-coded leftMargin/rightMargin from ODT below use margin + padding
            val colLeftMargin = leftMargin
            val colRightMargin = rightMargin

            // When preserveMargins=true, use default margins (0.75in left/right) for columns.
            val hasExplicitMarginLeftForCols = pageLayout.marginLeft != null
            val hasExplicitMarginRightForCols = pageLayout.marginRight != null

            // These are the left and right margins used only to size columns. With preserveMargins
            // they are always 0.75in, because the section's real margins were not set from this
            // layout.
            val colUsedLeft = when {
                preserveMargins -> 0.75  // Always use default (even if explicitly set in ODT)
                !hasExplicitMarginLeftForCols && colLeftMargin <= 0 -> 0.75 // Default: 0.75in
                else -> colLeftMargin
            }
            val colUsedRight = when {
                preserveMargins -> 0.75
                !hasExplicitMarginRightForCols && colRightMargin <= 0 -> 0.75 // Default: 0.75in
                else -> colRightMargin
            }

            // contentWidth is the width shared by all columns and gaps. For example, 8.5 - 0.75 -
            // 0.75 gives 7.0 inches.
            val contentWidth = finalWidth - colUsedLeft - colUsedRight

            // There are three cases: explicit column definitions, a bare column count above one,
            // or a single column spanning contentWidth.
            if (pageLayout.columns.isNotEmpty()) {
                // Column definitions from parsed XML (takes priority)
                val numCols = pageLayout.columns.size
                // A missing column gap defaults to 0.5 inch.
                val defaultSpaceInches = pageLayout.columnGap?.let { OdtConvertUtil.odtLengthToInches(it) } ?: 0.5
                val cols_space_default = OdtConvertUtil.formatInchesClean(defaultSpaceInches)

                val column_width = ZWArrayList<String>()
                val columns_space = ZWArrayList<String>()

                // Check if any column has relative width (ends with "*")
                val isRelWidth = pageLayout.columns.any { it.width?.endsWith("*") == true }

                // Relative widths such as "2*" share the usable width in proportion. A width
                // without "*" or with no number counts as weight 1.0.
                if (isRelWidth) {
                    val totalRel = pageLayout.columns.sumOf {
                        it.width?.removeSuffix("*")?.toDoubleOrNull() ?: 1.0
                    }
                    // For example, two "1*" columns on a 7.0-inch content width with a 0.5-inch
                    // gap leave 6.5 inches, so each column is 3.25 inches.
                    val totalGap = defaultSpaceInches * (numCols - 1)
                    val usableWidth = contentWidth - totalGap
                    for (col in pageLayout.columns) {
                        val w = col.width?.removeSuffix("*")?.toDoubleOrNull() ?: 1.0
                        // The division by totalRel is guarded; if totalRel is not positive, the
                        // columns split the usable width evenly.
                        val actualWidth = if (totalRel > 0) usableWidth * (w / totalRel) else usableWidth / numCols
                        column_width.add(OdtConvertUtil.formatInchesFixed3(actualWidth))
                    }
                    // Relative layouts record only one spacing entry, the default gap.
                    columns_space.add(cols_space_default)
                } else {
                    // Absolute widths are converted one by one. A column with no width or no start
                    // indent adds no entry, so these lists can be shorter than the column count.
                    for (col in pageLayout.columns) {
                        if (col.width != null)
                            column_width.add(OdtConvertUtil.formatInchesFixed3(OdtConvertUtil.odtLengthToInches(col.width)))
                        if (col.startIndent != null)
                            columns_space.add(OdtConvertUtil.formatInchesClean(OdtConvertUtil.odtLengthToInches(col.startIndent)))
                    }
                }

                // Determine equality from unique column widths
                val uniqueWidths = column_width.toSet()
                // Equal width is reported only for relative layouts whose formatted widths all
                // match. In that case the list is collapsed to a single width, as for the two
                // 3.25-inch columns above.
                val isEqualWidth = isRelWidth && uniqueWidths.size <= 1
                if (isEqualWidth && column_width.size > 1) {
                    val singleWidth = column_width[0]
                    column_width.clear()
                    column_width.add(singleWidth)
                }

                val zwCols = ZWCols(
                    cols_space_default, numCols, column_width, "0",
                    columns_space, isEqualWidth
                )
                style.cols = zwCols
            } else if (pageLayout.columnCount > 1) {
                // Column count without explicit column definitions
                // Compute column width from (contentWidth - spaceTotal) / count
                val cols_space_default: String
                val column_width = ZWArrayList<String>()
                val columns_space = ZWArrayList<String>()

                // Without a gap the spacing is "0.5in". The numeric gap is then read back from
                // this formatted string, so rounding in formatInchesClean carries into the width.
                val spaceLength = pageLayout.columnGap
                cols_space_default = if (spaceLength != null) {
                    OdtConvertUtil.formatInchesClean(OdtConvertUtil.odtLengthToInches(spaceLength))
                } else "0.5in"
                columns_space.add(cols_space_default)
                val spaceInches = cols_space_default.removeSuffix("in").toDoubleOrNull() ?: 0.0
                // For example, three columns on 7.0 inches with a 0.5-inch gap give (7.0 - 1.0) /
                // 3 = 2.0 inches each.
                val colWidth = (contentWidth - spaceInches * (pageLayout.columnCount - 1)) / pageLayout.columnCount
                column_width.add(OdtConvertUtil.formatInchesFixed3(colWidth))

                val zwCols = ZWCols(
                    cols_space_default, pageLayout.columnCount, column_width, "0",
                    columns_space, true
                )
                style.cols = zwCols
            } else {
                // Default: single column
                val cols_space_default = if (pageLayout.columnGap != null) {
                    OdtConvertUtil.formatInchesClean(OdtConvertUtil.odtLengthToInches(pageLayout.columnGap))
                } else "0.5in"
                val column_width = ZWArrayList<String>()
                val columns_space = ZWArrayList<String>()
                // A single column takes the full contentWidth; the gap is recorded but takes no
                // width away.
                column_width.add(OdtConvertUtil.formatInchesFixed3(contentWidth))
                columns_space.add(cols_space_default)

                val zwCols = ZWCols(
                    cols_space_default, 1, column_width, "0",
                    columns_space, true
                )
                style.cols = zwCols
            }

            // --- Header/footer first-page variant ---
            if (masterPage != null) {
                // Either a first-page header or a first-page footer turns on the first-page
                // variant. These flags are only ever set to true here, never cleared.
                val hasFirstPageHeaderFooter = masterPage.hasHeaderFirst || masterPage.hasFooterFirst
                if (hasFirstPageHeaderFooter) {
                    style.setFirstHeaderFooter(true)
                }
            }

            // --- Even/odd header/footer ---
            // Left pages with a header or footer enable different even/odd headers and footers.
            if (masterPage != null) {
                // Left-page headers and footers are taken as the signal for different even and odd
                // pages.
                val hasEvenOddHeaderFooter = masterPage.hasHeaderLeft || masterPage.hasFooterLeft
                if (hasEvenOddHeaderFooter) {
                    style.setEvenOddHeaderFooter(true)
                }
            }

            // --- Header/footer type ---
            style.hf_type = 0

            // --- Page borders ---
            applyPageBorders(pageLayout, style)

            logger.printInfo("Section properties successfully processed")

        } catch (ex: Exception) {
            // The error is logged and not rethrown, so callers cannot tell a failed section from a
            // successful one.
            logger.printError("Exception while processing section property", ex)
        }
    }

    /**
     * These are the fallback values used when no master page or page layout is found. They set
     * Letter size, portrait orientation, 1.0in top and bottom and 0.75in left and right. Columns,
     * borders and header distances are not touched.
     */
    private fun applyDefaultPageProperties(zwContentSection: ZWContentSection) {
        val style = zwContentSection.style
        style.setPageWidth("8.5in")
        style.setPageHeight("11.0in")
        style.setMarginTop("1.0in")
        style.setMarginBottom("1.0in")
        style.setMarginLeft("0.75in")
        style.setMarginRight("0.75in")
        style.setOrientation(ZWPageOrientation.Portrait)
        style.setPageSize("Letter")
    }

    /**
     * Apply section-level columns (cols) to the ZWContentSection from parsed ODT data.
     */
    fun applySectionColumns(
        zwContentSection: ZWContentSection,
        odtColumns: OdtColumns,
        contentWidth: Double
    ) {
        val style = zwContentSection.style
        // A missing column count is treated as one column.
        val columnCount = odtColumns.columnCount ?: 1

        // With one column and no definitions, the whole contentWidth becomes one column with a
        // fixed 0.5in gap, and columnGap is ignored.
        if (columnCount <= 1 && odtColumns.columns.isEmpty()) {
            // Single column, no special width — just set default
            val column_width = ZWArrayList<String>()
            val columns_space = ZWArrayList<String>()
            column_width.add(OdtConvertUtil.formatInchesFixed3(contentWidth))
            columns_space.add("0.5in")
            style.cols = ZWCols("0.5in", 1, column_width, "0", columns_space, true)
            return
        }

        // From here the same rules as the page-layout column code apply, except that relative
        // widths come from relWidth.
        val defaultSpaceInches = odtColumns.columnGap?.let { OdtConvertUtil.odtLengthToInches(it) } ?: 0.5
        val defaultSpace = OdtConvertUtil.formatInchesClean(defaultSpaceInches)

        val column_width = ZWArrayList<String>()
        val columns_space = ZWArrayList<String>()

        if (odtColumns.columns.isNotEmpty()) {
            // Explicit per-column definitions
            val isRelWidth = odtColumns.columns.any { it.relWidth?.endsWith("*") == true }
            if (isRelWidth) {
                val totalRel = odtColumns.columns.sumOf { it.relWidth?.removeSuffix("*")?.toDoubleOrNull() ?: 1.0 }
                val totalGap = defaultSpaceInches * (odtColumns.columns.size - 1)
                val usableWidth = contentWidth - totalGap
                for (col in odtColumns.columns) {
                    val w = col.relWidth?.removeSuffix("*")?.toDoubleOrNull() ?: 1.0
                    val actualWidth = if (totalRel > 0) usableWidth * (w / totalRel) else usableWidth / odtColumns.columns.size
                    column_width.add(OdtConvertUtil.formatInchesFixed3(actualWidth))
                }
                columns_space.add(defaultSpace)
            } else {
                for (col in odtColumns.columns) {
                    if (col.relWidth != null)
                        column_width.add(OdtConvertUtil.formatInchesFixed3(OdtConvertUtil.odtLengthToInches(col.relWidth)))
                    if (col.startIndent != null)
                        columns_space.add(OdtConvertUtil.formatInchesClean(OdtConvertUtil.odtLengthToInches(col.startIndent)))
                }
            }

            // The column count comes from the number of definitions, not from columnCount. The
            // logged count below still reports columnCount.
            val uniqueWidths = column_width.toSet()
            val effectiveColCount = odtColumns.columns.size
            val isRelWidthUsed = odtColumns.columns.any { it.relWidth?.endsWith("*") == true }
            val isEqualWidth = isRelWidthUsed && uniqueWidths.size <= 1
            if (isEqualWidth && column_width.size > 1) {
                val singleWidth = column_width[0]
                column_width.clear()
                column_width.add(singleWidth)
            }

            style.cols = ZWCols(defaultSpace, effectiveColCount, column_width, "0", columns_space, isEqualWidth)
        } else {
            // No explicit column defs — equal width
            columns_space.add(defaultSpace)
            // With no definitions, columnCount columns share the width equally. For example, 2
            // columns on 6.5 inches with a 0.5-inch gap give 3.0 inches each.
            val spaceInches = defaultSpace.removeSuffix("in").toDoubleOrNull() ?: 0.0
            val colWidthEq = (contentWidth - spaceInches * (columnCount - 1)) / columnCount
            column_width.add(OdtConvertUtil.formatInchesFixed3(colWidthEq))
            style.cols = ZWCols(defaultSpace, columnCount, column_width, "0", columns_space, true)
        }
        logger.printInfo("Section-level columns applied: count=$columnCount")
    }

    /**
     * Parse border attributes from the ODT page layout and apply as ZWPageBorders.
     */
    // compute space values from ORIGINAL ODT padding,
    // not from increased page margins.
    private fun applyPageBorders(pageLayout: OdtPageLayout, style: ZWContentSectionStyle) {
        /** Parse an ODT border and set its space from the padding string. */
        fun parseBorderWithSpace(borderStr: String?, spaceStr: String): ZWBorderValue? {
            // A border string that parseOdtBorder cannot parse gives null, so that side is
            // skipped.
            val bv = OdtConvertUtil.parseOdtBorder(borderStr) ?: return null
            bv.space = spaceStr
            return bv
        }

        /** Parse and assign one border side with its paddingStr. */
        fun setBorderSide(borderStr: String?, spaceStr: String, setter: (ZWBorderValue) -> Unit): Boolean {
            // An absent border or "none" leaves the side unset and does not count as a border.
            if (borderStr == null || borderStr == "none") return false
            val bv = parseBorderWithSpace(borderStr, spaceStr) ?: return false
            setter(bv)
            return true
        }

        // Failures here are logged separately, so a bad border cannot undo the properties set
        // before applyPageBorders was called.
        try {
            // Padding per side, used as the border gap
            val defaultPadding = pageLayout.padding
            // Border spacing is the padding in pixels, taken from each side's padding or the
            // shared padding. It does not include the page margins.
            val paddingTopStr = OdtConvertUtil.odtLengthToPixelsStringDecimal(
                pageLayout.paddingTop ?: defaultPadding)
            val paddingBottomStr = OdtConvertUtil.odtLengthToPixelsStringDecimal(
                pageLayout.paddingBottom ?: defaultPadding)
            val paddingLeftStr = OdtConvertUtil.odtLengthToPixelsStringDecimal(
                pageLayout.paddingLeft ?: defaultPadding)
            val paddingRightStr = OdtConvertUtil.odtLengthToPixelsStringDecimal(
                pageLayout.paddingRight ?: defaultPadding)

            // Use correct gap per side: top/bottom use paddingTop/paddingBottom,
            // left/right use paddingLeft/paddingRight.
            val zwPageBorders = ZWPageBorders()
            var anyBorder = false

            // Shorthand border applies to all sides
            if (pageLayout.border != null && pageLayout.border != "none") {
                // The setBorderSide call comes before "|| anyBorder", so it always runs. Otherwise
                // every side after the first border found would be skipped.
                anyBorder = setBorderSide(pageLayout.border, paddingTopStr) { zwPageBorders.setTop(it) } || anyBorder
                anyBorder = setBorderSide(pageLayout.border, paddingBottomStr) { zwPageBorders.setBottom(it) } || anyBorder
                anyBorder = setBorderSide(pageLayout.border, paddingLeftStr) { zwPageBorders.setLeft(it) } || anyBorder
                anyBorder = setBorderSide(pageLayout.border, paddingRightStr) { zwPageBorders.setRight(it) } || anyBorder
            }

            // Individual side borders override shorthand
            anyBorder = setBorderSide(pageLayout.borderTop, paddingTopStr) { zwPageBorders.setTop(it) } || anyBorder
            // The per-side attributes run after the shorthand, so a valid side border replaces the
            // shorthand value for that side.
            anyBorder = setBorderSide(pageLayout.borderBottom, paddingBottomStr) { zwPageBorders.setBottom(it) } || anyBorder
            anyBorder = setBorderSide(pageLayout.borderLeft, paddingLeftStr) { zwPageBorders.setLeft(it) } || anyBorder
            anyBorder = setBorderSide(pageLayout.borderRight, paddingRightStr) { zwPageBorders.setRight(it) } || anyBorder

            // Without any border the style still gets four zero-width solid black borders with
            // zero spacing, so style.borders is always assigned when no exception occurs.
            if (anyBorder) {
                // Page has explicit borders from ODT
                zwPageBorders.borderDisplay = 0
                style.borders = zwPageBorders
                logger.printInfo("Page borders successfully processed")
            } else {
                // No explicit borders — set all-zero-width defaults.
                val noBorder = ZWBorderValue()
                // One ZWBorderValue object is shared by all four sides of the default borders.
                noBorder.width = "0px"
                noBorder.type = "solid"
                noBorder.color = "rgb(0,0,0)"
                noBorder.space = "0px"
                val defaultBorders = ZWPageBorders()
                defaultBorders.top = noBorder
                defaultBorders.bottom = noBorder
                defaultBorders.left = noBorder
                defaultBorders.right = noBorder
                style.borders = defaultBorders
            }
        } catch (ex: Exception) {
            logger.printError("Exception while processing page borders", ex)
        }
    }

}
