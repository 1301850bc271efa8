package com.zoho.writer.builder

import com.zoho.writer.docTree.DocData
import com.zoho.writer.docTree.DocProps
import com.zoho.writer.docTree.UserInfo
import com.zoho.writer.docTree.ZDocModel
import com.zoho.writer.docTree.styles.comments.ZWComments
import com.zoho.writer.mailmerge.MMDetails
import com.zoho.writer.repair.ZWClientRepair

import korlibs.io.file.VfsFile
import korlibs.io.file.std.VfsFileFromData
import korlibs.io.file.std.openAsZip

import kotlin.Pair

import kotlinx.serialization.json.Json

import kotlin.jvm.JvmOverloads

object ZDocUtil {
    val json = Json { ignoreUnknownKeys = true; isLenient = true }

    suspend fun getDocData(bytes: ByteArray, userInfoString: String? = null): DocData {
        val file = VfsFileFromData(bytes)
        val zipFile = file.openAsZip()

        return getDocData(zipFile, userInfoString)
    }

    suspend fun getDocData(zDocDir: VfsFile, userInfoString: String? = null): DocData {
        // Decoded with the default Json rather than the lenient one, so an unknown key in the user
        // info string throws.
        val userInfo = userInfoString?.let { Json.decodeFromString<UserInfo?>(userInfoString) }
        val timezone = userInfo?.timezone ?: "America/Los_Angeles"

        val documentString = zDocDir["/document.json"].readString()
        // The document is repaired with the user's timezone before decoding; the flag is ignored.
        val repairedDoc = getRepairedDoc(documentString, timezone).first
        val zwDocument = json.decodeFromString<ZDocModel>(repairedDoc)

        val docPropsString = zDocDir["/docprops.json"].readString()
        val docProps = json.decodeFromString<DocProps>(docPropsString)
        val userDetails = docProps.userInfos
        val docInfo = docProps.docInfo

        // Comments are optional in the archive
        val commentFile = zDocDir["/comments.json"]
        var comments: ZWComments? = null
        if (commentFile.exists()) {
            comments = json.decodeFromString<ZWComments?>(commentFile.readString())
        }

        return DocData(zwDocument, docInfo, userDetails, comments, userInfo)
    }

    fun getRepairedDoc(docString: String, timezone: String = "America/Los_Angeles"): Pair<String, Boolean> {
        // The flag is always false, so callers cannot tell from it whether repair changed
        // anything.
        return ZWClientRepair(docString, timezone).repairDoc() to false
    }

    @JvmOverloads
    fun getDocData(documentJson: String, commentsJson: String?= null, mailMergeJson: String? = null): DocData {
        val zwDocument = json.decodeFromString<ZDocModel>(documentJson)
        val comments = commentsJson?.let { json.decodeFromString<ZWComments>(commentsJson) }
        val mmDetails = mailMergeJson?.let { json.decodeFromString<MMDetails>(mailMergeJson) }

        // This overload decodes the document without repair, and attaches no props, user details
        // or user info.
        return DocData(zwDocument, docProps = null, userDetails = null, comments, userInfo = null, mmDetails)
    }

    fun getDocProps(docPropsJson: String): DocProps {
        return json.decodeFromString<DocProps>(docPropsJson)
    }
}
