package com.zoho.writer.conversion.Unzipper

import co.touchlab.kermit.Logger
import com.zoho.writer.conversion.mswModel.word.MSStyles
import com.zoho.writer.conversion.mswModel.word._rels.MSRelationships
import com.zoho.writer.conversion.mswModel.word.theme.MSTheme
import com.zoho.writer.conversion.utils.toXmlString
import korlibs.io.file.VfsFile
import nl.adaptivity.xmlutil.serialization.XML

class DocxUnzipper {

    private val xmlConfig = XML()
    private var msStyles: String? = null
    private var msTheme: String? = null
    private var msNumberingRels: String? = null
    private lateinit var docxZipFile: VfsFile

    /**
     * Get theme data from DOCX file
     * @return MSTheme object if theme exists, null otherwise
     */
    suspend fun getTheme(): MSTheme? {
        return try {
            // A missing path returns null before any file is read, so docxZipFile is touched only
            // once a path has been set.
            val themePath = msTheme ?: return null
            val file = docxZipFile[themePath]

            val msThemeString = toXmlString(file.readString())
            xmlConfig.decodeFromString(MSTheme.serializer(), msThemeString)
        } catch (e: Exception) {
            Logger.e("KMP_Import_Docx:: Error getting theme: ${e.message}", e)
            null
        }
    }

    /**
     * Get theme accent colors from MSTheme object
     * @return List of accent colors (6 colors: accent1-accent6) or null if not found
     */
    suspend fun getThemeAccentColors(): List<String>? {
        return try {
            // getTheme already logs its own failures and returns null for them.
            val theme = getTheme() ?: return null

            val clrScheme = theme.msThemeElement?.msClrScheme ?: return null

            val clrs = listOf(
                clrScheme.msAccent1, clrScheme.msAccent2, clrScheme.msAccent3, clrScheme.msAccent4,
                clrScheme.msAccent5, clrScheme.msAccent6
            )

            val colors = clrs.mapNotNull { clr -> clr?.color?.uppercase() }
            // All six accents must carry a color, or the whole result is null rather than a
            // partial list, so callers can index accent1 to accent6 by position. Each value is
            // upper-cased and prefixed, so "4472c4" becomes "#4472C4".
            return if (colors.size == 6) colors.map { "#$it" } else null
        } catch (e: Exception) {
            Logger.e("KMP_Import_Docx:: Error getting theme accent colors: ${e.message}", e)
            null
        }
    }

    /**
     * Get numbering relationships from DOCX file
     * @return MSRelationships object if numbering rels exists, null otherwise
     */
    suspend fun getNumberingRels(): MSRelationships? {
        return try {
            val numberingRelsPath = msNumberingRels ?: return null
            val file = docxZipFile[numberingRelsPath]

            val numberingRelsString = toXmlString(file.readString())
            xmlConfig.decodeFromString(MSRelationships.serializer(), numberingRelsString)
        } catch (e: Exception) {
            Logger.e("KMP_Import_Docx:: Error getting numbering rels: ${e.message}", e)
            null
        }
    }

    /**
     * Get styles from DOCX file
     * @return MSStyles object if styles exists, null otherwise
     */
    suspend fun getStyles(): MSStyles? {
        return try {
            val stylesPath = msStyles ?: return null
            val file = docxZipFile[stylesPath]

            val msStylesString = toXmlString(file.readString())
            xmlConfig.decodeFromString(MSStyles.serializer(), msStylesString)
        } catch (e: Exception) {
            Logger.e("KMP_Import_Docx:: Error getting styles: ${e.message}", e)
            null
        }
    }

}
