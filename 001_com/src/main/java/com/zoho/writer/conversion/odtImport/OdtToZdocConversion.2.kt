package com.zoho.writer.conversion.odtImport

import co.touchlab.kermit.Logger
import com.zoho.writer.conversion.DocumentImport
import com.zoho.writer.conversion.getRandomString
import com.zoho.writer.conversion.odtImport.model.OdtDocumentContent
import com.zoho.writer.conversion.odtImport.model.OdtDocumentSettings
import com.zoho.writer.conversion.odtImport.model.OdtDocumentStyles
import com.zoho.writer.conversion.odtImport.model.OdtStyleStore
import com.zoho.writer.conversion.odtImport.propertyFillers.OdtHeaderFooterFiller
import com.zoho.writer.conversion.odtImport.propertyFillers.OdtListPropertyFiller
import com.zoho.writer.docTree.nodes.ZWContentSection
import com.zoho.writer.docTree.nodes.ZWDocument

/**
 * Builds a ZWDocument from the ODT models. Each stage has its own try block, so a failing stage is
 * logged and skipped while the later stages still run.
 */
class OdtToZdocConversion(
    private val logger: OdtImportLogger,
    private val styleStore: OdtStyleStore
) : DocumentImport {

    private lateinit var zwDocument: ZWDocument

    lateinit var listPropertyFiller: OdtListPropertyFiller
    lateinit var headerFooterFiller: OdtHeaderFooterFiller

    private lateinit var currentContentSection: ZWContentSection
    private lateinit var firstContentSection: ZWContentSection
    private var currentMasterPageName: String? = null

    private var documentContent: OdtDocumentContent? = null
    private var documentStyles: OdtDocumentStyles? = null
    private var documentSettings: OdtDocumentSettings? = null

    private suspend fun buildZWDocument(): ZWDocument {
        zwDocument = ZWDocument()

        // The fillers are lateinit, so they must be initialized before any stage below uses them;
        // otherwise Kotlin throws UninitializedPropertyAccessException.
        initializeFillers()

        val zwSection = zwDocument.body
        // Starts with no header/footer links or sections, so only the ones imported below end up
        // in the document.
        zwSection.style_2.headerIds?.clear()
        zwSection.style_2.footerIds?.clear()
        zwDocument.hfSections.clear()
        val zwDefaultBody = zwDocument.style
        currentContentSection = zwSection
        firstContentSection = zwSection

        val defaultMasterPage = styleStore.getDefaultMasterPage()
        currentMasterPageName = defaultMasterPage?.name

        try {
            val documentList = listPropertyFiller.processListStyles()
            zwDefaultBody.listFormat = documentList
            logger.printInfo("List styles processed successfully")
        } catch (e: Exception) {
            Logger.e { "KMP_Import_ODT Exception in processing list styles: ${e.message}" }
        }

        try {
            stylesFiller.applyStyles(zwDefaultBody)
            logger.printInfo("Document styles processed successfully")
        } catch (e: Exception) {
            Logger.e { "KMP_Import_ODT Exception in processing styles: ${e.message}" }
        }

        val defaultParaStyle = styleStore.getDefaultStyle("paragraph")
        val lang = defaultParaStyle?.textProperties?.language
        // Builds a language tag only when a language is set. For example, language "en" with
        // country "US" gives "en-US". A country without a language is ignored.
        if (lang != null) {
            val country = defaultParaStyle?.textProperties?.country
            zwDefaultBody.language =
                if (country != null) {
                    "$lang-$country"
                } else {
                    lang
                }
        }

        try {
            documentStyles?.let { headerFooterFiller.processHeadersFootersFromModel(it) }
            logger.printInfo("Headers/footers processed successfully")
        } catch (e: Exception) {
            Logger.e { "KMP_Import_ODT Exception in processing headers/footers: ${e.message}" }
        }

        // Copies the imported ids before applySectionProperty runs, so the lists handed to
        // resetSectionHeaderFooterIds are not affected by changes to the section's own lists.
        val importedHeaderIds = zwSection.style_2.headerIds?.toList() ?: emptyList()
        val importedFooterIds = zwSection.style_2.footerIds?.toList() ?: emptyList()

        try {
            sectionPropertyFiller.applySectionProperty(zwSection, null)
            resetSectionHeaderFooterIds(zwSection, importedHeaderIds, importedFooterIds)
            zwSection.style_2.sectionId = getRandomString(6)
            zwSection.style_2.breakTypeValue = 1
            logger.printInfo("Default section properties applied")
        } catch (e: Exception) {
            Logger.e { "KMP_Import_ODT Exception in processing section properties: ${e.message}" }
        }

        try {
            val defaultPageLayout = styleStore.getDefaultMasterPage()?.pageLayoutName?.let { styleStore.getPageLayout(it) }
            val pageBgColor = defaultPageLayout?.backgroundColor
            // A blank or "transparent" page background leaves the document background unset.
            if (!pageBgColor.isNullOrBlank() && pageBgColor != "transparent") {
                zwDocument.backgroundColor = OdtConvertUtil.odtColorToZW(pageBgColor)
                logger.printInfo("Document background color set: $pageBgColor")
            }
        } catch (e: Exception) {
            Logger.e { "KMP_Import_ODT Exception in processing page background color: ${e.message}" }
        }

        try {
            notesPropertyFiller.applyNoteProperties()
        } catch (e: Exception) {
            Logger.e { "KMP_Import_ODT Exception in processing note properties: ${e.message}" }
        }

        // The body is parsed only after list styles, styles, headers/footers and section
        // properties are already on the document.
        try {
            documentContent?.body?.text?.let { textBody ->
                processBodyFromModel(textBody, currentContentSection)
            }
            logger.printInfo("Content body parsed successfully")
        } catch (e: Exception) {
            Logger.e { "KMP_Import_ODT Exception in parsing content body: ${e.message}" }
        }

        try {
            // Track changes is switched on only when ooo:view-settings holds ShowRedlineChanges
            // with the exact value "true". Missing settings leave it off.
            val showRedlineChanges =
                documentSettings?.settings?.configItemSets
                    ?.find { it.name == "ooo:view-settings" }
                    ?.items?.find { it.name == "ShowRedlineChanges" }
            if (showRedlineChanges?.value == "true") {
                zwDefaultBody.tcIsEnabled = "true"
            }
        } catch (e: Exception) {
            Logger.e { "KMP_Import_ODT Exception in processing track changes setting: ${e.message}" }
        }

        zwDocument.style.conversion = "4000"
        return zwDocument
    }
}
