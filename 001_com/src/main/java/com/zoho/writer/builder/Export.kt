/*
 * Reads a document archive supplied as zip bytes and turns it into document data or a document
 * tree. getDocData opens the archive and repairs document.json using the user's timezone. It then
 * decodes the result together with docprops.json and an optional comments.json, and applies the
 * tracked-change mode. readFile, getDocPropsString and extractAllMediaImages all read through the
 * shared zDocDir. Only initialize or getDocData set zDocDir, so readFile and extractAllMediaImages
 * need one of them to run first.
 */
package com.zoho.writer.builder

import com.zoho.writer.docTree.DocData
import com.zoho.writer.docTree.DocInfo
import com.zoho.writer.docTree.DocProps
import com.zoho.writer.docTree.UserInfo
import com.zoho.writer.docTree.ZDocModel
import com.zoho.writer.docTree.zDoc
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.styles.comments.ZWComments
import com.zoho.writer.ds.ZWMap
import com.zoho.writer.repair.ZWClientRepair
import com.zoho.writer.tc.TcUtil

import korlibs.io.file.VfsFile
import korlibs.io.file.std.VfsFileFromData
import korlibs.io.file.std.openAsZip

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

open class Export @JvmOverloads constructor(
    byteArray: ByteArray,
    val userInfoString: String? = null,
    val tcMode: String? = null
) : BaseExport() {
    /**
     * The raw bytes are wrapped as a virtual file, and zDocDir is the zip view opened from it.
     */
    private val zDoc: VfsFile = VfsFileFromData(byteArray)
    private lateinit var zDocDir: VfsFile

    /**
     * A missing entry gives null instead of an error.
     */
    suspend fun readFile(path: String): ByteArray? {
        val file = zDocDir[path]
        if (!file.exists()) return null
        return file.readBytes()
    }

    /**
     * This is open so subclasses can change the repair step; here the Boolean is always false.
     */
    open fun getRepairedDoc(docString: String, timezone: String): Pair<String, Boolean> =
        Pair(ZWClientRepair(docString, timezone).repairDoc(), false)

    suspend fun initialize() {
        // Reopen the archive only when it has not been opened yet or no longer exists
        if (::zDocDir.isInitialized && zDocDir.exists()) return
        zDocDir = zDoc.openAsZip()
    }

    override suspend fun getAbsTree(): ZWDocument {
        val docData = getDocData(userInfoString)
        return getAbsTree(docData)
    }

    suspend fun getDocPropsString(): String {
        initialize()
        return zDocDir["/docprops.json"].readString()
    }

    suspend fun getDocData(userInfoString: String?): DocData {
        // Unlike initialize, this reopens the archive on every call and replaces zDocDir.
        zDocDir = zDoc.openAsZip()
        val userInfo = userInfoString?.let { Json.decodeFromString<UserInfo?>(it) }
        // With no user info, or no timezone in it, the repair uses "America/Los_Angeles".
        val timezone = userInfo?.timezone ?: "America/Los_Angeles"
        val documentJson = zDocDir["/document.json"].readString()
        // Only the repaired JSON (first) is decoded; the flag is ignored.
        val repairedDoc = getRepairedDoc(documentJson, timezone)
        val zDocModel: ZDocModel = ZDocUtil.json.decodeFromString(
            repairedDoc.first
        )
        val docProps: DocProps =
            ZDocUtil.json.decodeFromString(zDocDir["/docprops.json"].readString())
        val userDetails = docProps.userInfos
        val docInfo: DocInfo? = docProps.docInfo
        val commentsFile = zDocDir["/comments.json"]
        // comments.json is optional, so comments stays null when the entry is absent.
        val comments = if (commentsFile.exists())
            ZDocUtil.json.decodeFromString<ZWComments?>(commentsFile.readString())
        else
            null
        val docData = DocData(
            zDocModel,
            docInfo,
            userDetails,
            comments,
            userInfo
        )
        return applyTcMode(docData)
    }

    private fun applyTcMode(docData: DocData): DocData {
        // Only the "all" and "none" modes convert the document; any other mode gives it as it is
        if (tcMode != "all" && tcMode != "none")
            return docData
        val newDocument = when (tcMode) {
            "all" -> TcUtil.doNoMarkupConversion(getAbsTree(docData))
            "none" -> TcUtil.doOriginalConversion(getAbsTree(docData))
            else -> return docData
        }
        // Only the converted zDoc replaces the model; docInfo, user details, comments and userInfo
        // are carried over unchanged.
        return DocData(
            newDocument.zDoc,
            docData.docInfo,
            docData.userDetails,
            docData.comments,
            docData.userInfo
        )
    }

    suspend fun extractAllMediaImages(): ZWMap<String, ByteArray> {
        val mediaDir = zDocDir["media"]
        val imagesMap = ZWMap<String, ByteArray>()
        // Each entry is keyed with the "media/" prefix, so "a.png" is stored as "media/a.png".
        for (name in mediaDir.listNames()) {
            val byteArray = mediaDir[name].readBytes()
            imagesMap["media/${name}"] = byteArray
        }
        return imagesMap
    }
}
