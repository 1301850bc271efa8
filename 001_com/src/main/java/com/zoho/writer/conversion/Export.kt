/*
 * Turns a zdoc byte array into a document tree. validate rejects an empty array. getAbsTree
 * decodes the optional user info, reads document.json from the zip, runs it through client repair
 * using the user's timezone, decodes the repaired JSON into a model and attaches comments when
 * present. zDocDir is set only inside getDocData, so that method must run before anything reads
 * it.
 */
package com.zoho.writer.conversion

import com.zoho.writer.builder.BaseExport
import com.zoho.writer.builder.ZDocUtil
import com.zoho.writer.conversion.exceptions.ConversionException
import com.zoho.writer.docTree.DocData
import com.zoho.writer.docTree.UserInfo
import com.zoho.writer.docTree.ZDocModel
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.styles.comments.ZWComments
import com.zoho.writer.repair.ZWClientRepair

import korlibs.io.file.VfsFile
import korlibs.io.file.std.VfsFileFromData
import korlibs.io.file.std.openAsZip

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

open class Export @JvmOverloads constructor(var byteArray: ByteArray, val userInfoString: String? = null) : BaseExport(), DocumentImport {

    private val zDoc = VfsFileFromData(byteArray)
    /**
     * lateinit: reading it before getDocData has run throws UninitializedPropertyAccessException.
     */
    private lateinit var zDocDir: VfsFile

    override suspend fun validate() {
        if (byteArray.isEmpty()) {
            throw ConversionException(
                ConversionException.ErrorCode.EMPTY_FILE, "Zdoc file is empty"
            )
        }
    }

    /**
     * Open so subclasses can replace the repair step; here the flag is always false, and
     * getDocData uses only the repaired string.
     */
    open fun getRepairedDoc(docString: String, timezone: String): Pair<String, Boolean> {
        val repairedDoc = ZWClientRepair(docString, timezone)
        return Pair(repairedDoc.repairDoc(), false)
    }

    override suspend fun getAbsTree(): ZWDocument {
        val docData = getDocData(userInfoString)
        return getAbsTree(docData)
    }

    suspend fun getDocData(userInfoString: String?): DocData {

        // The zdoc payload is a zip archive holding document.json and an optional comments.json
        zDocDir = zDoc.openAsZip()
        // A null userInfoString skips decoding, and a JSON null also yields null user info.
        val userInfo: UserInfo? = userInfoString?.let { Json.decodeFromString<UserInfo?>(it) }
        // Used when there is no user info or it has no timezone.
        val timezone = userInfo?.timezone ?: "America/Los_Angeles"
        val repairedDocSource: String = zDocDir["/document.json"].readString()
        // Repair runs before model decoding, so the decoder only sees repaired JSON.
        val repairedDoc = getRepairedDoc(repairedDocSource, timezone).first
        val model: ZDocModel =
            ZDocUtil.json.decodeFromString<ZDocModel>(ZDocModel.serializer(), repairedDoc)
        val commentFile = zDocDir["/comments.json"]
        // A missing comments.json gives null comments rather than an error; the nullable
        // serializer also turns a literal null into null.
        val comments: ZWComments? = when {
            commentFile.exists() -> {
                ZDocUtil.json.decodeFromString<ZWComments?>(
                    ZWComments.serializer().nullable, commentFile.readString()
                )
            }
            else -> null
        }
        return DocData(model, comments = comments)
    }

}
