package com.zoho.writer.conversion.odtImport

import com.zoho.writer.conversion.DocumentImport
import com.zoho.writer.conversion.odtImport.model.OdtBodyChildNode
import com.zoho.writer.conversion.odtImport.model.OdtColumnDef
import com.zoho.writer.conversion.odtImport.model.OdtHeaderFooterElement
import com.zoho.writer.conversion.odtImport.model.OdtHeading
import com.zoho.writer.conversion.odtImport.model.OdtListLevelDef
import com.zoho.writer.conversion.odtImport.model.OdtListLevelType
import com.zoho.writer.conversion.odtImport.model.OdtListStyle
import com.zoho.writer.conversion.odtImport.model.OdtListStyleElement
import com.zoho.writer.conversion.odtImport.model.OdtPageLayout
import com.zoho.writer.conversion.odtImport.model.OdtPageLayoutElement
import com.zoho.writer.conversion.odtImport.model.OdtParagraph
import com.zoho.writer.conversion.odtImport.model.OdtStyle
import com.zoho.writer.conversion.odtImport.model.OdtStyleElement
import com.zoho.writer.conversion.odtImport.model.OdtTimeStyleElement

import nl.adaptivity.xmlutil.EventType
import nl.adaptivity.xmlutil.XmlReader

class OdtToZdocConversion : DocumentImport {

    // ── Data classes ──

    data class ListContext(
        val listStyleName: String?,
        val level: Int,
        var continueNumbering: Boolean = false,
        val resolvedNumId: Int? = null
    )

    data class TrackChangeData(
        val type: String,
        val author: String?,
        val date: String?,
        val deletedContent: List<OdtBodyChildNode>? = null
    )

    /**
     * Present fields are joined with ":" in a fixed order, e.g. hours, minutes and seconds give
     * "HH:mm:ss".
     */
    private fun timeStyleElementToZwFormat(ts: OdtTimeStyleElement): String {
        val parts = mutableListOf<String>()

        ts.hours?.let { hours ->
            parts.add(if (hours.style == "long") "HH" else "HH")
        }
        ts.minutes?.let {
            parts.add("mm")
        }
        ts.seconds?.let {
            parts.add("ss")
        }
        ts.amPm?.let {
            parts.add("am")
        }

        /**
         * With no time fields set, the result falls back to "HH:mm" rather than an empty format.
         */
        return if (parts.isNotEmpty()) parts.joinToString(":") else "HH:mm"
    }

    /**
     * Null or childless elements count as empty, and so do paragraphs and headings with no
     * children. Any other child kind counts as content at once.
     */
    private fun headerFooterElementHasContent(element: OdtHeaderFooterElement?): Boolean {
        if (element == null) return false
        for (child in element.children) {
            when (child) {
                is OdtParagraph -> if (child.children.isNotEmpty()) return true
                is OdtHeading -> if (child.children.isNotEmpty()) return true
                else -> return true // assume non-paragraph children are content
            }
        }
        return false
    }

    // ── Style element → model conversion ──

    private fun styleElementToOdtStyle(styleEl: OdtStyleElement, isDefault: Boolean = false, isFromStylesXml: Boolean = false): OdtStyle {
        return OdtStyle(
            name = styleEl.name ?: "__default_${styleEl.family}__",
            family = styleEl.family ?: "",
            parentStyleName = styleEl.parentStyleName,
            nextStyleName = styleEl.nextStyleName,
            displayName = styleEl.displayName,
            isDefault = isDefault,
            defaultOutlineLevel = styleEl.defaultOutlineLevel,
            masterPageName = styleEl.masterPageName,
            isFromStylesXml = isFromStylesXml,
            textProperties = styleEl.textProperties,
            paragraphProperties = styleEl.paragraphProperties,
            tableProperties = styleEl.tableProperties,
            tableRowProperties = styleEl.tableRowProperties,
            tableColumnProperties = styleEl.tableColumnProperties,
            tableCellProperties = styleEl.tableCellProperties,
            sectionProperties = styleEl.sectionProperties,
            graphicProperties = styleEl.graphicProperties
        )
    }

    private fun listStyleElementToOdtListStyle(lsEl: OdtListStyleElement): OdtListStyle {
        val listStyle = OdtListStyle(name = lsEl.name ?: "")
        // Levels are filled number first, then bullet, then image, keyed by level, so when a level
        // appears in more than one list the later kind overwrites it (image over bullet over
        // number). Entries without a level are skipped.
        for (nl in lsEl.numberLevels) {
            val lvl = nl.level ?: continue
            listStyle.levels[lvl] = OdtListLevelDef(
                level = lvl, type = OdtListLevelType.NUMBER,
                numFormat = nl.numFormat ?: "1", numSuffix = nl.numSuffix, numPrefix = nl.numPrefix,
                startValue = nl.startValue?.toInt() ?: 1,
                displayLevels = nl.displayLevels?.toInt() ?: 1,
                textProperties = nl.textProperties,
                listLevelProperties = nl.listLevelProperties
            )
        }
        for (bl in lsEl.bulletLevels) {
            val lvl = bl.level ?: continue
            listStyle.levels[lvl] = OdtListLevelDef(
                level = lvl, type = OdtListLevelType.BULLET,
                bulletChar = bl.bulletChar,
                textProperties = bl.textProperties,
                listLevelProperties = bl.listLevelProperties
            )
        }
        for (il in lsEl.imageLevels) {
            val lvl = il.level ?: continue
            listStyle.levels[lvl] = OdtListLevelDef(
                level = lvl, type = OdtListLevelType.IMAGE,
                imageHref = il.href,
                listLevelProperties = il.listLevelProperties
            )
        }
        return listStyle
    }

    private fun pageLayoutElementToOdtPageLayout(plEl: OdtPageLayoutElement): OdtPageLayout {
        val pageProps = plEl.pageLayoutProperties
        // Stays empty when the layout defines no individual columns, while columnCount defaults to
        // 1.
        val columnDefs = mutableListOf<OdtColumnDef>()
        pageProps?.columns?.columns?.forEach { col ->
            columnDefs.add(OdtColumnDef(col.relWidth, col.startIndent, col.endIndent))
        }
        return OdtPageLayout(
            name = plEl.name ?: "",
            pageWidth = pageProps?.pageWidth,
            pageHeight = pageProps?.pageHeight,
            marginTop = pageProps?.marginTop,
            marginBottom = pageProps?.marginBottom,
            marginLeft = pageProps?.marginLeft,
            marginRight = pageProps?.marginRight,
            printOrientation = pageProps?.printOrientation,
            headerMinHeight = plEl.headerStyle?.properties?.minHeight,
            headerMarginBottom = plEl.headerStyle?.properties?.marginBottom,
            footerMinHeight = plEl.footerStyle?.properties?.minHeight,
            footerMarginTop = plEl.footerStyle?.properties?.marginTop,
            columnCount = pageProps?.columns?.columnCount ?: 1,
            columnGap = pageProps?.columns?.columnGap,
            columns = columnDefs,
            backgroundColor = pageProps?.backgroundColor,
            border = pageProps?.border,
            borderTop = pageProps?.borderTop,
            borderBottom = pageProps?.borderBottom,
            borderLeft = pageProps?.borderLeft,
            borderRight = pageProps?.borderRight,
            padding = pageProps?.padding,
            paddingTop = pageProps?.paddingTop,
            paddingBottom = pageProps?.paddingBottom,
            paddingLeft = pageProps?.paddingLeft,
            paddingRight = pageProps?.paddingRight,
            numFormat = pageProps?.numFormat
        )
    }

    /**
     * Expects the reader to be on a START_ELEMENT. It stops at the first END_ELEMENT whose depth
     * is not deeper than the starting depth, so closings of nested children are passed over and
     * the reader ends on this element's own end.
     */
    private fun skipElement(reader: XmlReader) {
        val depth = reader.depth
        while (reader.hasNext()) {
            val event = reader.next()
            if (event == EventType.END_ELEMENT && reader.depth <= depth) break
        }
    }
}
