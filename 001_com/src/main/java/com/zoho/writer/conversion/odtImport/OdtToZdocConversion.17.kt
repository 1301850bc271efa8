package com.zoho.writer.conversion.odtImport

import com.zoho.writer.conversion.DocumentImport
import com.zoho.writer.conversion.odtImport.model.OdtDateStyleElement
import com.zoho.writer.conversion.odtImport.model.OdtDocumentContent
import com.zoho.writer.conversion.odtImport.model.OdtDocumentStyles
import com.zoho.writer.conversion.odtImport.model.OdtListLevelDef
import com.zoho.writer.conversion.odtImport.model.OdtListLevelType
import com.zoho.writer.conversion.odtImport.model.OdtListStyle
import com.zoho.writer.conversion.odtImport.model.OdtMasterPage
import com.zoho.writer.conversion.odtImport.model.OdtStyleStore

class OdtToZdocConversion : DocumentImport {
    private val logger: OdtImportLogger
    private val styleStore: OdtStyleStore
    private var documentContent: OdtDocumentContent? = null
    private var documentStyles: OdtDocumentStyles? = null

    /**
     * Sections are written in order into shared maps, so a later entry with the same name replaces
     * an earlier one. If any step throws, the entries stored so far stay in the store, the rest
     * are skipped, and the error is only logged.
     */
    private fun populateStyleStoreFromStyles(docStyles: OdtDocumentStyles) {
        try {
            // Font faces
            docStyles.fontFaceDecls?.fontFaces?.forEach { ff ->
                val name = ff.name ?: return@forEach
                // Quotes around the family are stripped, e.g. 'Liberation Serif' becomes
                // Liberation Serif. If there is no family, the generic family is used. A face with
                // neither is skipped.
                val family = ff.fontFamily?.replace("'", "")?.replace("\"", "")
                    ?: ff.fontFamilyGeneric ?: return@forEach
                styleStore.fontFaces[name] = family
            }

            // Default styles from office:styles
            docStyles.styles?.defaultStyles?.forEach { styleEl ->
                val family = styleEl.family ?: return@forEach
                // Keyed by family, so the last default style for a family wins.
                styleStore.defaultStyles[family] = styleElementToOdtStyle(styleEl, isDefault = true, isFromStylesXml = true)
            }

            // Named styles from office:styles
            docStyles.styles?.styles?.forEach { styleEl ->
                val name = styleEl.name ?: return@forEach
                styleStore.styles[name] = styleElementToOdtStyle(styleEl, isFromStylesXml = true)
            }

            // List styles from office:styles
            docStyles.styles?.listStyles?.forEach { ls ->
                val name = ls.name ?: return@forEach
                styleStore.listStyles[name] = listStyleElementToOdtListStyle(ls)
            }

            // Outline style
            docStyles.styles?.outlineStyle?.let { outline ->
                val listStyle = OdtListStyle("__outline__")
                outline.outlineLevelStyles.forEach { ols ->
                    val level = ols.level ?: return@forEach
                    // Outline levels are always numbered. A missing start value or display-levels
                    // count defaults to 1.
                    listStyle.levels[level] = OdtListLevelDef(
                        level = level,
                        type = OdtListLevelType.NUMBER,
                        numFormat = ols.numFormat,
                        numSuffix = ols.numSuffix,
                        numPrefix = ols.numPrefix,
                        startValue = ols.startValue ?: 1,
                        displayLevels = ols.displayLevels ?: 1
                    )
                }
                styleStore.outlineStyle = listStyle
            }

            // Page layouts from automatic-styles
            docStyles.automaticStyles?.pageLayouts?.forEach { pl ->
                val name = pl.name ?: return@forEach
                styleStore.pageLayouts[name] = pageLayoutElementToOdtPageLayout(pl)
            }

            // Automatic styles
            docStyles.automaticStyles?.styles?.forEach { styleEl ->
                val name = styleEl.name ?: return@forEach
                // Runs after the named styles, so an automatic style replaces a named style of the
                // same name.
                styleStore.styles[name] = styleElementToOdtStyle(styleEl)
            }

            // List styles from automatic-styles (override shared list styles)
            docStyles.automaticStyles?.listStyles?.forEach { ls ->
                val name = ls.name ?: return@forEach
                styleStore.listStyles[name] = listStyleElementToOdtListStyle(ls)
            }

            // Master pages
            docStyles.masterStyles?.masterPages?.forEach { mp ->
                val name = mp.name ?: return@forEach
                styleStore.masterPages[name] = OdtMasterPage(
                    name = name,
                    pageLayoutName = mp.pageLayoutName,
                    nextStyleName = mp.nextStyleName,
                    hasHeader = mp.header != null,
                    hasFooter = mp.footer != null,
                    hasHeaderLeft = mp.headerLeft != null,
                    hasFooterLeft = mp.footerLeft != null,
                    hasFirstPageHeaderContent = headerFooterElementHasContent(mp.headerFirst),
                    hasFirstPageFooterContent = headerFooterElementHasContent(mp.footerFirst)
                )
            }

            logger.printInfo("styles.xml model successfully populated into OdtStyleStore")
        } catch (e: Exception) {
            logger.printError("Error populating styles from model: ${e.message}", e)
        }
    }

    /**
     * Writes into the same maps as the styles.xml pass, so any entry here replaces an existing one
     * of the same name. Errors are logged, not rethrown.
     */
    private fun populateStyleStoreFromContent(docContent: OdtDocumentContent) {
        try {
            // Font faces
            docContent.fontFaceDecls?.fontFaces?.forEach { ff ->
                val name = ff.name ?: return@forEach
                val family = ff.fontFamily?.replace("'", "")?.replace("\"", "")
                    ?: ff.fontFamilyGeneric ?: return@forEach
                styleStore.fontFaces[name] = family
            }

            // Automatic styles from content.xml
            docContent.automaticStyles?.styles?.forEach { styleEl ->
                val name = styleEl.name ?: return@forEach
                styleStore.styles[name] = styleElementToOdtStyle(styleEl)
            }

            // List styles from content.xml
            docContent.automaticStyles?.listStyles?.forEach { ls ->
                val name = ls.name ?: return@forEach
                styleStore.listStyles[name] = listStyleElementToOdtListStyle(ls)
            }

            // Page layouts from content.xml
            docContent.automaticStyles?.pageLayouts?.forEach { pl ->
                val name = pl.name ?: return@forEach
                styleStore.pageLayouts[name] = pageLayoutElementToOdtPageLayout(pl)
            }

            logger.printInfo("content.xml styles successfully populated into OdtStyleStore")
        } catch (e: Exception) {
            logger.printError("Error populating content styles from model: ${e.message}", e)
        }
    }

    /**
     * Sources run from styles.xml shared, to styles.xml automatic, to content.xml automatic, so
     * the later source wins on a name clash. Nothing here catches exceptions.
     */
    private fun populateDateFormatsFromModel() {
        // Date/time styles from styles.xml (office:styles)
        documentStyles?.styles?.dateStyles?.forEach { ds ->
            val name = ds.name ?: return@forEach
            styleStore.dateFormats[name] = dateStyleElementToZwFormat(ds)
        }
        documentStyles?.styles?.timeStyles?.forEach { ts ->
            val name = ts.name ?: return@forEach
            styleStore.dateFormats[name] = timeStyleElementToZwFormat(ts)
        }

        // Date/time styles from styles.xml (automatic-styles)
        documentStyles?.automaticStyles?.dateStyles?.forEach { ds ->
            val name = ds.name ?: return@forEach
            styleStore.dateFormats[name] = dateStyleElementToZwFormat(ds)
        }
        documentStyles?.automaticStyles?.timeStyles?.forEach { ts ->
            val name = ts.name ?: return@forEach
            styleStore.dateFormats[name] = timeStyleElementToZwFormat(ts)
        }

        // Date/time styles from content.xml (automatic-styles)
        documentContent?.automaticStyles?.dateStyles?.forEach { ds ->
            val name = ds.name ?: return@forEach
            styleStore.dateFormats[name] = dateStyleElementToZwFormat(ds)
        }
        documentContent?.automaticStyles?.timeStyles?.forEach { ts ->
            val name = ts.name ?: return@forEach
            styleStore.dateFormats[name] = timeStyleElementToZwFormat(ts)
        }
    }

    /**
     * Tokens follow a fixed order (weekday, month, day, year, hours, minutes, seconds, am/pm) and
     * are joined by single spaces, whatever their order in the source. For example, long weekday,
     * long textual month, short day and long year give "EEEE MMMM D YYYY".
     */
    private fun dateStyleElementToZwFormat(ds: OdtDateStyleElement): String {
        val parts = mutableListOf<String>()
        ds.dayOfWeek?.let { dow ->
            parts.add(if (dow.style == "long") "EEEE" else "EEE")
        }
        ds.month?.let { m ->
            parts.add(
                when {
                    // Only the exact string "true" selects a month name. Any other value gives a
                    // numeric month.
                    m.textual == "true" -> if (m.style == "long") "MMMM" else "MMM"
                    m.style == "long" -> "MM"
                    else -> "M"
                }
            )
        }
        ds.day?.let { d ->
            parts.add(if (d.style == "long") "DD" else "D")
        }
        ds.year?.let { y ->
            parts.add(if (y.style == "long") "YYYY" else "YY")
        }
        ds.hours?.let { h ->
            parts.add(if (h.style == "long") "HH" else "HH")
        }
        ds.minutes?.let { _ -> parts.add("mm") }
        ds.seconds?.let { _ -> parts.add("ss") }
        ds.amPm?.let { _ -> parts.add("am") }
        // A date style with none of these parts falls back to DD/MM/YYYY.
        return if (parts.isNotEmpty()) parts.joinToString(" ") else "DD/MM/YYYY"
    }

}
