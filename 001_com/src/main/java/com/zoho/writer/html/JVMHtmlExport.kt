package com.zoho.writer.html

import com.zoho.writer.HtmlUtil
import com.zoho.writer.ZWException
import com.zoho.writer.KorLibsJson
import com.zoho.writer.builder.HtmlExport
import com.zoho.writer.builder.ImageFetcher
import com.zoho.writer.builder.toZDoc
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWText
import com.zoho.writer.docTree.styles.ZWImageStyle
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.ds.zwArrayListOf
import com.zoho.writer.mailmerge.MMDataBean
import com.zoho.writer.mailmerge.MailMergeReplaceHandler
import com.zoho.writer.mailmerge.MergeAdditionalInfo
import com.zoho.writer.utils.ZWJsonUtils
import korlibs.io.serialization.csv.CSV
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.decodeFromString

object JVMHtmlExport {
    
    /**
     * Data class to hold common document processing context shared between HTML and EPUB exports.
     */
    internal data class DocumentExportContext(
        val doc: ZWDocument,
        val htmlObj: HtmlExport,
        val imageFetcher: ImageFetcher
    )
    
    /**
     * Creates the common context needed for document export (HTML or EPUB).
     * @param byteArray The document byte array
     * @param userInfoString Optional JSON string containing user information (can be null)
     * @param tcMode Optional track changes mode (can be null)
     * @return DocumentExportContext containing the document, HtmlExport object, and ImageFetcher
     */
    
    internal suspend fun createDocumentContext(
        byteArray: ByteArray, 
        userInfoString: String? = null,
        tcMode: String? = null
    ): DocumentExportContext {
        val images = mutableMapOf<String, ByteArray>()
        val htmlObj = HtmlExport(byteArray, userInfoString, tcMode)
        val doc = htmlObj.getAbsTree()
        // Images are read from the zdoc into the map created for this context, so each export call
        // starts with an empty map.
        val imageFetcher = DocumentImageFetcher(images, htmlObj)
        return DocumentExportContext(doc, htmlObj, imageFetcher)
    }
    
    /**
     * Generates HTML bytes from document bytes.
     * 
     * @param byteArray The document byte array
     * @param userInfoString Optional JSON string containing user information (can be null)
     * @param mode Export mode (default: "inline")
     * @param isZippedHtml Whether to zip the HTML output (default: true)
     * @param tcMode Optional track changes mode (can be null)
     * @param fontCdnPath Optional font CDN path (can be null)
     * @return HTML as ByteArray
     */
    
    @Throws(ZWException::class)
    fun getHtmlBytes(
        byteArray: ByteArray, 
        userInfoString: String? = null, 
        mode: String = "inline", 
        isZippedHtml: Boolean = true,
        tcMode: String? = null,
        fontCdnPath: String? = null
    ): ByteArray = runBlocking {
        com.zoho.writer.html.getHtmlBytes(byteArray, userInfoString, tcMode, isZippedHtml, mode, fontCdnPath)
    }



    /**
     * Generates EPUB bytes from document bytes.
     * Similar to getHtmlBytes but for EPUB exports, without a mode parameter.
     * 
     * @param byteArray The document byte array
     * @param userInfoString Optional JSON string containing user information (can be null)
     * @param tcMode Optional track changes mode (can be null)
     * @param fontCdnPath Font CDN path (default: "")
     * @return EPUB output as ByteArray
     */
    @Throws(ZWException::class)
    fun getEpubBytes(
        byteArray: ByteArray, 
        userInfoString: String? = null,
        tcMode: String? = null,
        fontCdnPath: String = ""
    ): ByteArray = runBlocking {
        com.zoho.writer.html.getEpubBytes(byteArray, userInfoString, tcMode, fontCdnPath)
    }

    /**
     * Generates HTML as a String from document bytes.
     * 
     * @param byteArray The document byte array
     * @param userInfoString Optional JSON string containing user information (can be null)
     * @param mode Export mode (default: "inline")
     * @return HTML string
     */
    
    fun getHtmlString(
        byteArray: ByteArray, 
        userInfoString: String? = null, 
        mode: String = "inline", 
        fontCdnPath: String = ""
    ): String = runBlocking {
        // No track changes mode is given here, whatever the caller wants, unlike getHtmlBytes:
        // the changes are shown as the document holds them.
        htmlStringBody(byteArray, userInfoString, mode, fontCdnPath)
    }

    /**
     * Creates an absolute tree (ZWDocument) from document bytes.
     * Returns both the document tree and the document props.
     * 
     * @param byteArray The document byte array
     * @param userInfoString Optional JSON string containing user information (can be null)
     * @return Pair of (ZWDocument, docProps String)
     * @throws IllegalStateException if the document tree is null
     */
    fun getAbsTree(byteArray: ByteArray, userInfoString: String? = null): Pair<ZWDocument, String> = runBlocking {
        val htmlObj = HtmlExport(byteArray, userInfoString, "accept")
        val doc = htmlObj.getAbsTree() ?: throw IllegalStateException("Document tree is null")
        val docProps = htmlObj.getDocPropsString()
        doc to docProps
    }
    
    class CroppedImageData(val bytes: ByteArray, val format: String)
    
    fun getCroppedImageData(imgBytes: ByteArray, imageStyle: String, imgFormat: String): CroppedImageData {
        try {
            val imgStyle = ZWJsonUtils.json.decodeFromString<ZWImageStyle>(imageStyle)
            val cropData = HtmlUtil.getCropPercentData(imgStyle)
            // Uncropped images fall through and are returned unchanged.
            if (cropData.isCropImage) {
                val bytes = HtmlUtil.getCroppedImageBytes(imgStyle, cropData, imgBytes, imgFormat)
                // PNG is used when transparency is needed or the source is a GIF. For example, a
                // cropped "jpg" needing no transparency stays "jpg", and a cropped "gif" becomes
                // "png".
                val outputFmt = if (!cropData.needsTransparency && imgFormat != "gif") imgFormat else "png"
                return CroppedImageData(bytes, outputFmt)
            }
        } catch (ex: Exception) {
            // Any failure, including bad style JSON, is only printed. The caller then gets the
            // original bytes and format.
            println("Exception in getting croppedImageData:: $ex")
        }
        return CroppedImageData(imgBytes, imgFormat)
    }
    
    fun processImageSrc(imageStyle: String): String {
        val imgStyle = ZWJsonUtils.json.decodeFromString<ZWImageStyle>(imageStyle)
        var imgSrc = imgStyle.src
        val cropRect = imgStyle.cropRect
        if (cropRect != null) {
            // With no dot in the src, this yields the whole src string.
            val imgFormat = imgSrc.substringAfterLast(".")
            // A GIF source or a negative crop rect gets a .png extension, in line with the PNG
            // output chosen for cropped GIFs above.
            if (HtmlUtil.hasNegativeCropRect(cropRect) || imgFormat == "gif") {
                imgSrc = HtmlUtil.replaceImageExtension(imgSrc, ".png")
            }
        }
        return imgSrc
    }

    fun mergeWithZdocBytes(file: ByteArray, records: String, srcType: String, index: Int, additionalInfo: String,
                           outputType: String, fontscdn: String): ByteArray = runBlocking {
        // Arguments are passed in a different order than this function's own signature, with index
        // moved after outputType. Keep this order in step with the top-level mergeWithZdocBytes's
        // parameters.
        com.zoho.writer.html.mergeWithZdocBytes(
            file,
            records,
            srcType,
            additionalInfo,
            outputType,
            index,
            fontscdn
        )
    }
    
    fun merge(documentJson: String, docProps: String, outputFormat: String, jsonRecords: String,
              index: Int, srcType: String, additionalInfo: String?, fontscdn: String
    ): ByteArray = runBlocking { mergeBody(
        documentJson,
        docProps,
        jsonRecords,
        srcType,
        additionalInfo,
        outputFormat,
        index,
        fontscdn
    ) }
    
    suspend fun mergeSuspendReplace(file: ByteArray, records: ArrayList<Map<String, Any?>>, additionalInfo: String, type: String): ByteArray {
        // This shadows the String parameter with its decoded form, and malformed JSON throws here.
        val additionalInfo = ZWJsonUtils.json.decodeFromString<MergeAdditionalInfo>(additionalInfo)
        // The records are copied into a ZWArrayList because MMDataBean takes that type.
        val list = ZWArrayList<Map<String, Any?>>()
        for (record in records) {
            list.add(record)
        }
        // This calls the blocking getAbsTree, which uses runBlocking, from inside a suspend
        // function.
        val (orgTree, orgDocProps) = getAbsTree(file)
        val docTree = MailMergeReplaceHandler.getReplacedTree(
            orgTree, MMDataBean(list, 0), additionalInfo
        ) as ZWDocument

        val version = "0.4.19-mailmergedev"
        val paraNode = ZWParagraph(0, 0)
        paraNode.appendChild(ZWText(0, 1, version))
        // A version paragraph is appended to the last content section. If there is none, getLast
        // gives null and nothing is appended.
        docTree.contentSections.getLast()?.appendChild(paraNode)

        // The "zdoc" output keeps the original doc props. Every other type is rendered through
        // getHtmlBytes with its defaults ("inline" mode, zipped) and the original props.
        if (type == "zdoc")
            return docTree.toZDoc(orgDocProps)
        else{
            return getHtmlBytes(docTree.toZDoc(orgDocProps))
        }

    }

    fun mergeReplace(file:ByteArray, records: String, outputFormat: String, additionalInfo: String ): ByteArray = runBlocking {
        mergeReplaceBody(
            records,
            additionalInfo,
            file,
            outputFormat
        )
    }

    fun mergeReplaceDatasource(file: ByteArray, records: ByteArray, src: String, outputFormat: String, additionalInfo: String ): ByteArray = runBlocking {
        com.zoho.writer.html.mergeReplaceDatasource(
            records,
            src,
            additionalInfo,
            file,
            outputFormat
        )
    }

    fun processData(file: ByteArray, src: String): ZWArrayList<Map<String, Any?>>{
        val list: ZWArrayList<Map<String, Any?>>

        if(src == "csv"){
            // Bytes are decoded as UTF-8.
            val csvText = file.decodeToString()
            val csvData = CSV.parse(csvText)
            val records = zwArrayListOf<Map<String, Any?>>()
            val headers = csvData.names
            for (record in csvData.records) {
                val rowMap = mutableMapOf<String, Any?>()
                // With no header row, each record becomes an empty map.
                headers?.forEachIndexed { i, key -> rowMap[key] = record[i] }
                records.add(rowMap)
            }
            list = records
        } else if (src == "json") {
            val parsed: List<Map<String, Any?>> =
                KorLibsJson.parse(file.decodeToString()) as List<Map<String, Any?>>
            // Each record is copied into a mutable map.
            val records = parsed.map { it.toMutableMap() }.toMutableList()

            val listHolder = ZWArrayList<Map<String, Any?>>()
            for (record in records) {
                listHolder.add(record)
            }
            list = listHolder

        } else {
            // Any src other than "csv" or "json" gives an empty list rather than an error.
            return zwArrayListOf()
        }

        return list
    }

}
