/*
 * Turns string and JSON requests from the caller into calls on a DocExecCommand, and turns its
 * results back into JSON strings or objects. The wrapped command is built once, when the object is
 * made, from an SDK view of the given document, and every method shares it. The content-mark
 * method parses the body, header, footer and watermark settings, fills in defaults and checks them
 * before it makes one call. The comment methods add a timestamp or change the result into response
 * objects before encoding. The content method reads the document's text together with its revision
 * and version.
 */
package com.zoho.writer.execCommand

import com.zoho.writer.comment.CommentResponse
import com.zoho.writer.comment.toCommentResponseList
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.styles.ZWTextStyle
import com.zoho.writer.docTree.styles.bodyFormat.ContentMarking
import com.zoho.writer.docTree.styles.comments.ZWComments
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.opGen.ZWDocSDK
import com.zoho.writer.ops.zwDocOp.ZWDocOp
import com.zoho.writer.utils.ZWJsonUtils
import kotlin.time.Clock
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.floatOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class ZWExecCommand(
    val document: ZWDocument,
) {

    /**
     * Built during construction, so getSDKNode must already work on the document passed in; every
     * call below goes through this one instance.
     */
    private val execCommand : DocExecCommand = getDocExecCommand();

    private fun getDocExecCommand(): DocExecCommand {
        val sdkDoc = ZWDocSDK(document.getSDKNode())
        return DocExecCommand(sdkDoc.document, sdkDoc)
    }

    /**
     * Only the body format is required and must decode as ContentMarking; each optional section
     * that is blank or the literal "null" is passed on as ("", "", null), meaning that section is
     * absent.
     */
    fun insertContentMarks(contentMarkingFormat: String, headerMarkingFormat: String = "", footerMarkingFormat: String = "", waterMarkingFormat: String = ""): String {
        val contentMarkingStyle = ZWJsonUtils.json.decodeFromString(ContentMarking.serializer(), contentMarkingFormat)

        // For example, {"content":"Draft"} gives ("Draft", "left", a style using "roboto", 14f and
        // "rgb(0,0,0)"), because every other key falls back to a default.
        val (headerContent, headerPosition, headerTextStyle) = if (
            headerMarkingFormat.isNotBlank() && headerMarkingFormat != "null"
        ) {
            val headerFormatStyle = ZWJsonUtils.json.parseToJsonElement(headerMarkingFormat).jsonObject
            val headerContent = headerFormatStyle["content"]?.jsonPrimitive?.contentOrNull ?: ""
            val headerPosition = headerFormatStyle["position"]?.jsonPrimitive?.contentOrNull ?: "left"
            val thStyle = ZWTextStyle().apply {
                ff = headerFormatStyle["fontFamily"]?.jsonPrimitive?.contentOrNull ?: "roboto"
                size = headerFormatStyle["fontSize"]?.jsonPrimitive?.floatOrNull ?: 14f
                fgc = headerFormatStyle["color"]?.jsonPrimitive?.contentOrNull ?: "rgb(0,0,0)"
            }
            // A section that is given but has no content throws Error rather than Exception, so
            // catch blocks written for Exception will not stop it.
            if(headerContent.isEmpty())
                throw Error("Header content is missing");
            Triple(headerContent, headerPosition, thStyle)
        }
        else{
            Triple("", "", null)
        }

        val (footerContent, footerPosition, footerTextStyle) = if (
            footerMarkingFormat.isNotBlank() && footerMarkingFormat != "null"
        ){
            val footerFormatStyle = ZWJsonUtils.json.parseToJsonElement(footerMarkingFormat).jsonObject
            val footerContent = footerFormatStyle["content"]?.jsonPrimitive?.contentOrNull ?: ""
            val footerPosition = footerFormatStyle["position"]?.jsonPrimitive?.contentOrNull ?: "left"
            val fthStyle = ZWTextStyle().apply {
                ff = footerFormatStyle["fontFamily"]?.jsonPrimitive?.contentOrNull ?: "roboto"
                size = footerFormatStyle["fontSize"]?.jsonPrimitive?.floatOrNull ?: 14f
                fgc = footerFormatStyle["color"]?.jsonPrimitive?.contentOrNull ?: "rgb(0,0,0)"
            }
            if(footerContent.isEmpty())
                throw Error("Footer content is missing");
            Triple(footerContent, footerPosition, fthStyle)
        }
        else {
            Triple("", "", null)
        }

        // The watermark reads "orientation" instead of "position", and its defaults differ from
        // the header and footer: "Arimo", 70f and a light grey.
        val (watermarkContent, watermarkOrientation, watermarkTextStyle) = if (
            waterMarkingFormat.isNotBlank() && waterMarkingFormat != "null"
            ) {
            val watermarkFormatStyle = ZWJsonUtils.json.parseToJsonElement(waterMarkingFormat).jsonObject
            val watermarkContent = watermarkFormatStyle["content"]?.jsonPrimitive?.contentOrNull ?: ""
            val watermarkOrientation = watermarkFormatStyle["orientation"]?.jsonPrimitive?.contentOrNull ?: "diagnol"
            val watermarkTextStyle = ZWTextStyle().apply {
                ff = watermarkFormatStyle["fontFamily"]?.jsonPrimitive?.contentOrNull ?: "Arimo"
                size = watermarkFormatStyle["fontSize"]?.jsonPrimitive?.floatOrNull ?: 70f
                fgc = watermarkFormatStyle["color"]?.jsonPrimitive?.contentOrNull ?: "rgb(192, 192, 192)"
            }
            if(watermarkContent.isEmpty())
                throw Error("Watermark content is missing");
            Triple(watermarkContent, watermarkOrientation, watermarkTextStyle)
        }
        else {
            Triple("", "", null)
        }

        // Arguments go in content, style, position order for the header and footer, and in
        // content, orientation, style order for the watermark; only the produced docOps list is
        // encoded and returned.
        val ops = execCommand.insertContentMarks(contentMarkingStyle,headerContent,headerTextStyle,headerPosition,footerContent,footerTextStyle,footerPosition,watermarkContent,watermarkOrientation,watermarkTextStyle);
        return ZWJsonUtils.json.encodeToString(ZWArrayList.serializer(ZWDocOp.serializer()), ops.docOps)
    }

    /**
     * The creation time is taken here in epoch milliseconds, so the caller does not supply it; the
     * whole CommentDocResult is encoded.
     */
    fun insertComments(doctext: String, commentText: String, userZuid: String): String {
        val createdAt = Clock.System.now().toEpochMilliseconds()
        val result = execCommand.createComment(doctext, commentText, userZuid, createdAt)
        return ZWJsonUtils.json.encodeToString(CommentDocResult.serializer(), result)
    }

    /**
     * This parser encodes defaults, so fields left at their default values still appear in the
     * output.
     */
    fun getAllComments(): String {
        val jsonParser = Json {
            ignoreUnknownKeys = true
            isLenient = true
            encodeDefaults = true
        }

        val comments = execCommand.getAllComments()
        // No comments returns an empty JSON array instead of null.
        if(comments == null) return "[]";
        val outdto = comments.toCommentResponseList()

        return jsonParser.encodeToString(ListSerializer(CommentResponse.serializer()), outdto)
    }

    /**
     * Uses the same filter as filterComments, but maps the result to CommentResponse objects and
     * gives "[]" when there are none.
     */
    fun getComments(zuid: String, commentView: String?, authorId: String?): String {
        val jsonParser = Json {
            ignoreUnknownKeys = true
            isLenient = true
            encodeDefaults = true
        }

        val comments = execCommand.filterComments(zuid,commentView,authorId)
        if(comments == null) return "[]";
        val outdto = comments.toCommentResponseList()

        return jsonParser.encodeToString(ListSerializer(CommentResponse.serializer()), outdto)
    }

    /**
     * Unlike getComments, this encodes the raw nullable ZWComments, so an empty result comes back
     * as the string "null" and not "[]".
     */
    fun filterComments(userZuid: String, view: String = "ALL", author: String? = null): String {
        val filteredComments = execCommand.filterComments(userZuid, view, author)
        return ZWJsonUtils.json.encodeToString(ZWComments.serializer().nullable, filteredComments)
    }

    /**
     * A null type means plain text; any other value throws IllegalArgumentException.
     */
    fun getDocumentContentJson(type: String? = null): JsonObject {
        val resolvedType = type ?: CONTENT_TYPE_TEXT
        return when (resolvedType) {
            CONTENT_TYPE_TEXT -> {
                val content = document.textContent
                buildJsonObject {
                    put("content", content)
                    put("content_type", resolvedType)
                    // When docApi is null, the revision and version are written as JSON null
                    // instead of leaving the keys out.
                    put("revision", document.docApi?.getDocumentRevision())
                    put("version", document.docApi?.getDocumentVersion())
                }
            }

            else -> throw IllegalArgumentException("Unsupported content type: $resolvedType");
        }
    }

    companion object {
        /**
         * The only content type that getDocumentContentJson accepts.
         */
        const val CONTENT_TYPE_TEXT = "text"
    }
}
