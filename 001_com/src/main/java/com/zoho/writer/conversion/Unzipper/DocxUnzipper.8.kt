package com.zoho.writer.conversion.Unzipper

import co.touchlab.kermit.Logger
import com.zoho.writer.conversion.mswModel.word._rels.MSRelationships
import com.zoho.writer.conversion.mswModel.word.chart.MSChartSpace
import com.zoho.writer.conversion.utils.toXmlString
import korlibs.io.file.VfsFile
import kotlinx.serialization.decodeFromString
import nl.adaptivity.xmlutil.serialization.XML

class DocxUnzipper {
    private lateinit var docxZipFile: VfsFile
    private val xmlConfig: XML = XML {}

    suspend fun getChartSpaceByRid(rId: String, msRelationships: MSRelationships): MSChartSpace? {
        // Any failure, including a missing entry, bad XML or docxZipFile never set, is logged and
        // returns null.
        return try {
            val relation = msRelationships.msRelationship.firstOrNull { it.msId == rId }
            val targetPath = relation?.msTarget?.let { constructAbsolutePath(it) }
            targetPath?.let { path ->
                val chartXml = toXmlString(docxZipFile[path].readString())
                xmlConfig.decodeFromString<MSChartSpace>(chartXml)
            }
        } catch (e: Exception) {
            Logger.e("KMP_Import_Docx:: Error getting chart by rid $rId: ${e.message}", e)
            null
        }
    }

    suspend fun getChartCycleColors(rId: String, msRelationships: MSRelationships, themeColors: List<String>?): List<String>? {
        // Returns early, before any zip read, when there are no theme colours to map accents onto.
        if (themeColors.isNullOrEmpty()) return null
        return try {
            val relation = msRelationships.msRelationship.firstOrNull { it.msId == rId } ?: return null
            val chartPath = relation.msTarget?.let { constructAbsolutePath(it) } ?: return null
            val chartFileName = chartPath.substringAfterLast("/")
            val chartDir = chartPath.substringBeforeLast("/")
            // The chart's own relationships live next to it in a _rels folder
            val chartRelsPath = "$chartDir/_rels/$chartFileName.rels"
            val chartRelsXml = toXmlString(docxZipFile[chartRelsPath].readString())
            val chartRels = xmlConfig.decodeFromString<MSRelationships>(chartRelsXml)
            val colorStyleRel = chartRels.msRelationship.firstOrNull {
                it.msType?.contains("chartColorStyle", ignoreCase = true) == true
            } ?: return null
            val colorsTarget = colorStyleRel.msTarget ?: return null
            // The colour style target is taken relative to the chart's own folder.
            val colorsPath = "$chartDir/$colorsTarget"
            val colorsXml = docxZipFile[colorsPath].readString()
            // Only the base colour list counts; variations follow it
            val basePart = colorsXml.substringBefore("<cs:variation")
            // Matches only single-digit accent names in document order; names outside accent1 to
            // accent6 are dropped below, so "accent1, accent3" with four theme colours gives the
            // first and third.
            val accentNames = Regex("val=\"(accent\\d)\"").findAll(basePart).map { it.groupValues[1] }.toList()
            val accentIndexMap = mapOf(
                "accent1" to 0,
                "accent2" to 1,
                "accent3" to 2,
                "accent4" to 3,
                "accent5" to 4,
                "accent6" to 5
            )
            // getOrNull skips accents past the end of themeColors rather than throwing.
            val resolved = accentNames.mapNotNull { name ->
                accentIndexMap[name]?.let { idx -> themeColors.getOrNull(idx) }
            }
            // An empty list becomes null, so callers see one "no colours" result.
            if (resolved.isEmpty()) null else resolved
        } catch (e: Exception) {
            Logger.e("KMP_Import_Docx:: Error getting chart cycle colors for rId $rId: ${e.message}", e)
            null
        }
    }
}
