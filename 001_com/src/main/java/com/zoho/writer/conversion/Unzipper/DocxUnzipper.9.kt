package com.zoho.writer.conversion.Unzipper

import co.touchlab.kermit.Logger
import com.zoho.writer.conversion.mswModel.word._rels.MSRelationship
import com.zoho.writer.conversion.mswModel.word._rels.MSRelationships
import com.zoho.writer.conversion.utils.toXmlString
import korlibs.io.file.VfsFile
import nl.adaptivity.xmlutil.serialization.XML

class DocxUnzipper(private val xmlConfig: XML) {
    /**
     * Reads before this is assigned throw, and both readers catch it and return null.
     */
    private lateinit var docxZipFile: VfsFile
    suspend fun getChartImage(rId: String, msRelationships: MSRelationships): ByteArray?{
        return try {
            val chartRelation = msRelationships.msRelationship.find { it.msId == rId } ?: return null
            val chartPathRaw = chartRelation.msTarget ?: return null
            val fullPath = constructAbsolutePath(chartPathRaw) ?: return null

            val fileName = fullPath.substringAfterLast("/")
            val folderPath = fullPath.substringBeforeLast("/")
            // Derived from the chart part's path, e.g. "word/charts/chart1.xml" gives
            // "word/charts/_rels/chart1.xml.rels".
            val relsPath = "$folderPath/_rels/$fileName.rels"

            // Read the chart's relationships file
            val relsFile = docxZipFile.get(relsPath)
            val relsXmlStr = relsFile.readString().toXmlString()
            val chartRel = xmlConfig.decodeFromString(MSRelationships.serializer(), relsXmlStr)

            // Find the image relation
            val imagePathRaw = chartRel.msRelationship.find {
                // Case-insensitive substring match; only the first image relationship is used.
                it.msType?.contains("relationships/image", true) == true
            }?.msTarget ?: return null
            // The image target is taken relative to the chart's folder, e.g. "../media/image1.png"
            // becomes "word/charts/../media/image1.png".
            val imagePath = "$folderPath/$imagePathRaw"

            // Read actual image bytes
            val imageFile = docxZipFile.get(imagePath)
            imageFile.readBytes()
        } catch (e: Exception) {
            Logger.e("KMP_Import_Docx:: Error getting chart image for rId $rId: ${e.message}", e)
            null
        }
    }

    private var headerFooterRelsMap: Map<String, MSRelationships> = emptyMap()

    fun getHeaderFooterRelsByName(headerFooter: String): MSRelationships? {
        return headerFooterRelsMap[headerFooter]
    }
    suspend fun getImageByRid(rId: String, msRelationships: MSRelationships): ByteArray? {
        return try {
            for (msRel in msRelationships.msRelationship) {
                if (msRel.msId == rId) {
                    msRel.msTarget?.let { targetRaw ->
                        val fullImagePath = constructAbsolutePath(targetRaw)
                        fullImagePath?.let {
                            // The first matching rId with a resolvable target wins; later
                            // duplicates are reached only if an earlier one yields no path.
                            return docxZipFile.get(it).readBytes()
                        }
                    }
                }
            }
            null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
    /**
     * Keeps the order of the relationship list; type matching is case-insensitive.
     */
    fun getHeaders(msRelationships: MSRelationships): List<MSRelationship> {
        val headerList = mutableListOf<MSRelationship>()
        for (msRel in msRelationships.msRelationship) {
            if (msRel.msType?.contains("http://schemas.openxmlformats.org/officeDocument/2006/relationships/header", true) == true) {
                headerList.add(msRel)
            }
        }
        return headerList
    }

    fun getFooters(msRelationships: MSRelationships): List<MSRelationship> {
        val footerList = mutableListOf<MSRelationship>()
        for (msRel in msRelationships.msRelationship) {
            if (msRel.msType?.contains("http://schemas.openxmlformats.org/officeDocument/2006/relationships/footer", true) == true) {
                footerList.add(msRel)
            }
        }
        return footerList
    }
}
