/*
 * Turns a .docx byte array into a new zip of JSON entries. convert opens the input as a zip, reads
 * the main document part, its relationships and the numbering part if present, and decodes them
 * into the MS model classes through XML formats that skip unknown children. It hands the decoded
 * parts to jsonContent, then builds an in-memory NodeVfs tree holding document.json,
 * docprops.json, comments.json and a media folder, and zips that tree to bytes. returnByte
 * separately checks whether the bytes open as a zip and reads their trailing text when they do
 * not.
 */
package com.zoho.writer.conversion

import com.zoho.writer.conversion.mswModel.word.MSBodyChildNode
import com.zoho.writer.conversion.mswModel.word.MSCommentRangeEnd
import com.zoho.writer.conversion.mswModel.word.MSCommentRangeStart
import com.zoho.writer.conversion.mswModel.word.MSDocument
import com.zoho.writer.conversion.mswModel.word.MSNumbering
import com.zoho.writer.conversion.mswModel.word.MSParagraph
import com.zoho.writer.conversion.mswModel.word.MSRun
import com.zoho.writer.conversion.mswModel.word.MSTable
import com.zoho.writer.conversion.mswModel.word.ParaChild
import com.zoho.writer.conversion.mswModel.word._rels.MSRelationships
import korlibs.io.file.PathInfo
import korlibs.io.file.baseName
import korlibs.io.file.folder
import korlibs.io.file.std.NodeVfs
import korlibs.io.file.std.VfsFileFromData
import korlibs.io.file.std.createZipFromTreeTo
import korlibs.io.file.std.openAsZip
import korlibs.io.lang.UTF8
import korlibs.io.serialization.xml.readXml
import korlibs.io.stream.openAsync
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import nl.adaptivity.xmlutil.XmlDeclMode
import nl.adaptivity.xmlutil.serialization.DefaultFormatCache
import nl.adaptivity.xmlutil.serialization.DefaultXmlSerializationPolicy
import nl.adaptivity.xmlutil.serialization.XML
import nl.adaptivity.xmlutil.serialization.XmlConfig

class ConvertByteArraytoFile : ConvertPasswordProtectedDocx() {
    /**
     * The first item of the returned pair is the finished zip; the entries are built from the
     * document, relationship, numbering and media parts read below.
     */
    suspend fun convert(zipFile: ByteArray, password: String = "null"): Pair<ByteArray, String> {
        val file = VfsFileFromData(zipFile, "zip")
        var zipRead = file.openAsZip()

        // Both parts are read as raw text, because the XML formats below decode from strings.
        val documentXml = zipRead["word/document.xml"].readString()
        val relXml = zipRead["word/_rels/document.xml.rels"].readString()

        // Each optional part is read only when a listing of word/ names it, so a document without
        // comments or numbering still converts.
        val isCommentsXmlAvailable = zipRead["word/"].listNames().contains("comments.xml")
        val isCommentsExtendedXmlAvailable = zipRead["word/"].listNames().contains("commentsExtended.xml")

        // readXml parses the part into a korio XML node and toString turns it back into text, so
        // these strings are re-serialized XML rather than the raw file text.
        var commentsExtendedXml: String? = if(isCommentsExtendedXmlAvailable) zipRead["word/commentsExtended.xml"].readXml().toString() else null
        var commentsXml: String? = if(isCommentsXmlAvailable) zipRead["word/comments.xml"].readXml().toString() else null

        var isNumberingXmlAvailable = zipRead["word/"].listNames().contains("numbering.xml")

        var numberingXml: String? = if (isNumberingXmlAvailable) zipRead["word/numbering.xml"].readXml().toString() else null
        // Every entry listed directly under word/media is later copied under the same base name
        // into the output media folder.
        val images = zipRead["word/media"].listSimple()

        val module = MODULE

        // The document format uses the polymorphic MODULE so body and paragraph children decode
        // into their concrete classes. Elements with no matching model field are ignored rather
        // than raising an error.
        val xml = XML(MODULE) {
            xmlDeclMode = XmlDeclMode.Auto
            repairNamespaces = false
            autoPolymorphic = true
            policy = DefaultXmlSerializationPolicy(DefaultFormatCache(8192)) {
                unknownChildHandler = XmlConfig.IGNORING_UNKNOWN_CHILD_HANDLER
            }
            defaultToGenericParser = true
        }

        val xml2 = XML(MODULE) {
            policy = DefaultXmlSerializationPolicy(DefaultFormatCache(8192)) {
                unknownChildHandler = XmlConfig.IGNORING_UNKNOWN_CHILD_HANDLER
            }
        }

        // This format has no serializers module. It is shared by the relationships and numbering
        // decoders because miscCfg2 and miscCfg3 refer to this same instance.
        val miscCfg = XML {
            policy = DefaultXmlSerializationPolicy(DefaultFormatCache(8192)) {
                unknownChildHandler = XmlConfig.IGNORING_UNKNOWN_CHILD_HANDLER
            }
        }

        val miscCfg2 = miscCfg
        val miscCfg3 = miscCfg

// Deserialise strings
        val document = xml.decodeFromString(MSDocument.serializer(), documentXml)
        val relationships = miscCfg2.decodeFromString(MSRelationships.serializer(), relXml)
        // numbering is null when numbering.xml is absent, and jsonContent receives that null.
        val numbering = numberingXml?.let {
            miscCfg3.decodeFromString(MSNumbering.serializer(), it)
        }

        // Only the first element of the returned pair is used, and it becomes document.json.
        val converted = jsonContent(document, relationships, numbering)

        val documentJson = converted.first

        val docPropsJson = docPropsJsonObject()
        // comments.json is written as an empty JSON object.
        val commentjson = buildJsonObject{
        }

        // Build the output tree in memory: folder with media, document, docprops and comments entries
        val Node = NodeVfs(true)
        // The folder part of this dotted name is empty because it has no slash, so rootFolder is the
        // root node and every entry lands at the top of the zip.
        val mem = PathInfo("com.soywiz.korio.stream")

        // The true flag creates the folder path if it does not exist. Here that path resolves to
        // the root node.
        val rootFolder = Node.rootNode.access(mem.folder, true)
        // The second argument marks media as a directory node, while the JSON entries below are
        // created as files.
        val  mediaFolder = rootFolder.createChild("media",true)

        val documentJsonNode = rootFolder.createChild("document.json",false)

        // Each node's stream supplies that entry's content when the tree is zipped.
        documentJsonNode.stream = documentJson.toString().openAsync(UTF8)

        val docPropsJsonNode = rootFolder.createChild("docprops.json",false)

        docPropsJsonNode.stream = docPropsJson.toString().openAsync(UTF8)

        val commentsJsonNode = rootFolder.createChild("comments.json",false)
        commentsJsonNode.stream = commentjson.toString().openAsync(UTF8)

            // Each image is read fully into memory before it is attached to its node.
            for (image in images) {
                val node = mediaFolder.createChild(image.baseName, false)
                val imageBytes = image.readBytes()
               node.stream = imageBytes.openAsync()
            }

        // Zip the in-memory tree into an in-memory file and return its bytes
        val nodeVfss = VfsFileFromData("", "")

        val fs = Node.root
            val openedstream = nodeVfss.open()
            // The zip is written into the stream opened on the in-memory file nodeVfss, so
            // readBytes on that file afterwards yields the archive.
            fs.createZipFromTreeTo(openedstream)

        val zipBytes = nodeVfss.readBytes()

        return Pair(zipBytes, "s")
    }

    /**
     * Returns the constant "sf". The XML config, sample text and file read inside do not affect
     * the result.
     */
    suspend fun iso(): String {

        val xml = XML {
            autoPolymorphic = true
        }

        val xmiSimple = """
    <JSON>
      <name>Boss</name>
      <id>personnelid</id>
    </JSON>
""".trimIndent()

        val textFile = VfsFileFromData("helllo fdfkdkf file is working", "txt", UTF8)
        val content = textFile.readString(UTF8)

        return "sf"
    }


    /**
     * Returns "dd" when the bytes open as a zip. Otherwise it returns the text of the last bytes.
     */
    suspend fun returnByte(zipFile: ByteArray): String {

        val file1 = VfsFileFromData(zipFile)
        var result = "dd"
        try {
            // The fallback below is chosen only when openAsZip throws.
            val rt = file1.openAsZip()
        } catch (e: Exception) {
            // Not a readable zip: read the trailing bytes as text instead
            val startIndex = (zipFile.lastIndex - 3000).coerceAtLeast(0)
            val lastindex = (zipFile.lastIndex)
            // The inclusive range takes 3001 bytes: a 10,000-byte input gives 6999..9999. A
            // shorter input is read whole from index 0.
            val tailBytes = file1.readRangeBytes(IntRange(startIndex, lastindex))
            val tailFile = VfsFileFromData(tailBytes)
            result = tailFile.readString()
        }

        return result
    }


    companion object {
        /**
         * The module is built once, on first use, and shared by every instance. It registers
         * paragraphs and tables as body children, and comment range markers and runs as paragraph
         * children.
         */
        private val MODULE by lazy {
            SerializersModule {
                polymorphic(MSBodyChildNode::class, MSParagraph::class, MSParagraph.serializer())
                polymorphic(MSBodyChildNode::class, MSTable::class, MSTable.serializer())
                polymorphic(MSParagraph::class, MSParagraph.serializer())
                polymorphic(ParaChild::class, MSCommentRangeStart::class, MSCommentRangeStart.serializer())
                polymorphic(ParaChild::class, MSCommentRangeEnd::class, MSCommentRangeEnd.serializer())
                polymorphic(ParaChild::class, MSRun::class, MSRun.serializer())
                polymorphic(MSCommentRangeEnd::class, MSCommentRangeEnd.serializer())
            }
        }

    }
}
