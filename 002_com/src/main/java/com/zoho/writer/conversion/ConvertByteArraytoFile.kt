/*
 * Turns a DOCX-style zip held in memory into a new zip of JSON files and media. convert opens the
 * bytes as a zip and reads document.xml and its relationships, plus comments, commentsExtended and
 * numbering parts when they exist. It decodes the document, relationships and numbering with
 * xmlutil and hands them to jsonContent. It then writes document.json, docprops.json, an empty
 * comments.json and copies of word/media into an in-memory tree and zips that tree back to bytes.
 * gettime turns ISO-8601 instants into epoch milliseconds, and returnByte checks whether bytes
 * open as a zip.
 */
package com.zoho.writer.conversion

import com.zoho.writer.conversion.Unzipper.xmlpolicy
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
import kotlinx.datetime.Instant
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import nl.adaptivity.xmlutil.XmlDeclMode
import nl.adaptivity.xmlutil.serialization.XML

class ConvertByteArraytoFile : ConvertPasswordProtectedDocx() {

    /**
     * The returned pair holds the zipped output bytes and the fixed string "s".
     */
    suspend fun convert(bytearray: ByteArray, password: String = "null"): Pair<ByteArray, String> {
        // Wrapping the ByteArray as an in-memory file
        val file = VfsFileFromData(bytearray, "zip")
        // Nothing here checks that document.xml or its rels file exist before reading them, unlike
        // the optional parts below, which are read only after listNames finds them.
        val vfs = file.openAsZip()
        val documentXmlFile: String = vfs["word/document.xml"].readString()
        val relFile: String = vfs["word/_rels/document.xml.rels"].readString()
        // checking comments.xml availability
        val checkCommentsXml: Boolean = vfs["word/"].listNames().contains("comments.xml")
        // checking commentsExtended.xml availability
        val checkcommentsExtensionXml: Boolean = vfs["word/"].listNames().contains("commentsExtended.xml")
        // Each optional part becomes null when it is absent, so later steps must handle null
        // rather than an empty string.
        val ClientcommentExtensionsXmlFile: String? = if (checkcommentsExtensionXml) vfs["word/commentsExtended.xml"].readXml()
            .toString()
        else null
        val ClientCommentsXmlFile: String? = if (checkCommentsXml) vfs["word/comments.xml"].readXml().toString()
        else null
        // Checking Numbering.xml availability
        val checknumberingXml: Boolean = vfs["word/"].listNames().contains("numbering.xml")
        val ClientnumberingXmlFile: String? = if (checknumberingXml) vfs["word/numbering.xml"].readXml().toString()
        else null

        val imagefiles = vfs["word/media"].listSimple()
        // Registers MSParagraph and MSTable as concrete body children, and comment range markers
        // and runs as paragraph children, so polymorphic decoding can pick the subclass from the
        // element it meets.
        val serializersModule = SerializersModule {

            polymorphic(MSBodyChildNode::class, MSParagraph::class, MSParagraph.serializer())
            polymorphic(MSBodyChildNode::class, MSTable::class, MSTable.serializer())
            polymorphic(MSParagraph::class, MSParagraph.serializer())
            polymorphic(ParaChild::class, MSCommentRangeStart::class, MSCommentRangeStart.serializer())
            polymorphic(ParaChild::class, MSCommentRangeEnd::class, MSCommentRangeEnd.serializer())
            polymorphic(ParaChild::class, MSRun::class, MSRun.serializer())
            polymorphic(MSCommentRangeEnd::class, MSCommentRangeEnd.serializer())
        }

        // XML instances; document and comments use the custom serializers module
        val documentxml = XML(serializersModule) {
            xmlDeclMode = XmlDeclMode.Auto
            repairNamespaces = false
            autoPolymorphic = true
            policy = xmlpolicy
        }
        val commentxml = XML(serializersModule) {
            policy = xmlpolicy
        }
        val relsxml = XML {
            policy = xmlpolicy
        }
        val numbering = XML {
            policy = xmlpolicy
        }
        // decoding document.xml string to document object
        val documentDecodestring = documentxml.decodeFromString(MSDocument.serializer(), documentXmlFile)
        val relationshipsDecodestring = relsxml.decodeFromString(MSRelationships.serializer(), relFile)
        // decoding numbering.xml string to document object
        val msnumbering = ClientnumberingXmlFile?.let {
            numbering.decodeFromString(MSNumbering.serializer(), it)
        }

        val respons= jsonContent(documentDecodestring,relationshipsDecodestring, msnumbering)

        // Only the first element of the pair from jsonContent is used.
        val documentjson = respons.first
        val docprop = docPropsJsonObject()
        val commentjson = buildJsonObject { }
        val nodeVfs = NodeVfs(true)
        val info = PathInfo("com.soywiz.korio.stream")
        // The true flag creates the folder from info.folder if it is missing, and every output
        // file is placed under it.
        val newFile = nodeVfs.rootNode.access(info.folder, true)
        // media folder
        val media = newFile.createChild("media", true)
        // document.json
        newFile.createChild("document.json", false).stream = documentjson.toString().openAsync(UTF8)
        // docprops.json
        newFile.createChild("docprops.json", false).stream = docprop.toString().openAsync(UTF8)
        // comments.json
        newFile.createChild("comments.json", false).stream = commentjson.toString().openAsync(UTF8)
        // media files
        for (mediafile in imagefiles) {
            // Each media entry is stored under its base name only, so two entries with the same
            // base name would write to the same child.
            media.createChild(mediafile.baseName, false).stream = mediafile.readBytes().openAsync()
        }
        // An empty in-memory file serves as the zip target: createZipFromTreeTo writes the whole
        // tree into its stream, and readBytes then returns the finished archive.
        val destfile = VfsFileFromData("", "")
        // create zip file
        nodeVfs.root.createZipFromTreeTo(destfile.open())
       return Pair(destfile.readBytes(), "s")
    }

    /**
     * Instant.parse needs ISO-8601 text with an offset, and malformed text throws. For example,
     * "1970-01-01T00:00:01Z" returns 1000.
     */
    fun gettime(string: String): Long {
            val instant: Instant = Instant.parse(string)
            return instant.toEpochMilliseconds()
    }


    suspend fun iso(): String {
        val xmlEncode = XML { autoPolymorphic = true }
        val filejj = VfsFileFromData("helllo fdfkdkf file is working", "txt", UTF8)
        val f = filejj.readString(UTF8)

        return "sf"
    }

    /**
     * Returns "dd" when the bytes open as a zip; otherwise it returns the tail of the data decoded
     * as text.
     */
    suspend fun returnByte(data: ByteArray): String {

        val datafile= VfsFileFromData(data)
        return try {
            datafile.openAsZip()
            "dd"
        } catch (e: Exception) {
            // Not a readable zip: read the trailing bytes as text
            val ind = IntRange(maxOf(0, data.lastIndex - 3000), data.lastIndex)
            val read = datafile.readRangeBytes(ind)
            val filesp = VfsFileFromData(read)
            filesp.readString()
        }

    }


}
