/*
 * Converts comment operations to and from a JSON object that pairs an action label with that
 * operation's payload. Encoding picks the payload serializer from the Kotlin subclass, and
 * decoding picks it from the "action" string. Both directions go through a JsonElement tree, so
 * the code works only with the JSON format. The private Json instance handles every payload in
 * both directions, so its settings apply only to the inner commentData object.
 */
package com.zoho.writer.comment

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * Unified serializer for all CommentOp subclasses.
 *
 * Wire format: {"action":"addComment","commentData":{...}}
 *
 * The "action" field selects the serializer used for "commentData".
 */
object CommentOpSerializer : KSerializer<CommentOp> {

    /**
     * Encoding and decoding build and read JsonElement trees directly, so this descriptor only
     * declares the shape; it does not drive how fields are written or read.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("CommentOp") {
        element<String>("action")
        element<JsonElement>("commentData")
    }

    /**
     * This instance encodes and decodes every commentData payload. Because of ignoreUnknownKeys, a
     * payload carrying extra keys still decodes instead of throwing.
     */
    private val json = Json {
        ignoreUnknownKeys = true
    }

    override fun serialize(encoder: Encoder, value: CommentOp) {
        // Any non-JSON encoder fails this cast with a ClassCastException, so this serializer is
        // usable only with the JSON format.
        val jsonEncoder = encoder as JsonEncoder
        // The when is an expression with no else branch, so every CommentOp subtype must have a
        // branch here for the code to compile. For example, a LikeComment is encoded with
        // LikeCommentData's serializer into a nested JsonObject.
        val commentDataElement: JsonElement = when (value) {
            is CommentOp.AddComment -> json.encodeToJsonElement(CommentOp.AddCommentData.serializer(), value.commentData)
            is CommentOp.DeleteComment -> json.encodeToJsonElement(CommentOp.DeleteCommentData.serializer(), value.commentData)
            is CommentOp.UpdateComment -> json.encodeToJsonElement(CommentOp.UpdateCommentData.serializer(), value.commentData)
            is CommentOp.ResolveComment -> json.encodeToJsonElement(CommentOp.ResolveCommentData.serializer(), value.commentData)
            is CommentOp.ReopenComment -> json.encodeToJsonElement(CommentOp.ReopenCommentData.serializer(), value.commentData)
            is CommentOp.LikeComment -> json.encodeToJsonElement(CommentOp.LikeCommentData.serializer(), value.commentData)
            is CommentOp.UnlikeComment -> json.encodeToJsonElement(CommentOp.UnlikeCommentData.serializer(), value.commentData)
            is CommentOp.FollowComment -> json.encodeToJsonElement(CommentOp.FollowCommentData.serializer(), value.commentData)
            is CommentOp.UnfollowComment -> json.encodeToJsonElement(CommentOp.UnfollowCommentData.serializer(), value.commentData)
            is CommentOp.SetVisibility -> json.encodeToJsonElement(CommentOp.SetVisibilityData.serializer(), value.commentData)
            is CommentOp.MarkRead -> json.encodeToJsonElement(CommentOp.MarkReadData.serializer(), value.commentData)
            is CommentOp.MarkUnread -> json.encodeToJsonElement(CommentOp.MarkUnreadData.serializer(), value.commentData)
            is CommentOp.DeleteAllComments -> json.encodeToJsonElement(CommentOp.DeleteAllCommentsData.serializer(), value.commentData)
            is CommentOp.ResolveAllComments -> json.encodeToJsonElement(CommentOp.ResolveAllCommentsData.serializer(), value.commentData)
            is CommentOp.AddReplyComment -> json.encodeToJsonElement(CommentOp.AddReplyCommentData.serializer(), value.commentData)
            is CommentOp.DeleteReplyComment -> json.encodeToJsonElement(CommentOp.DeleteReplyCommentData.serializer(), value.commentData)
            is CommentOp.UpdateReplyComment -> json.encodeToJsonElement(CommentOp.UpdateReplyCommentData.serializer(), value.commentData)
            is CommentOp.LikeReplyComment -> json.encodeToJsonElement(CommentOp.LikeReplyCommentData.serializer(), value.commentData)
            is CommentOp.UnlikeReplyComment -> json.encodeToJsonElement(CommentOp.UnlikeReplyCommentData.serializer(), value.commentData)
        }

        // The object is built as a tree first so the already-encoded payload can be nested as a
        // value rather than re-encoded through the descriptor.
        val jsonObject = buildJsonObject {
            // Decoding succeeds only if this string equals one of the labels matched in
            // deserialize; any other value makes the round trip throw.
            put("action", value.action)
            put("commentData", commentDataElement)
            // The rid and sid keys are written only when non-null, so their absence in the output
            // means null.
            value.rid?.let { put("rid", it) }
            value.sid?.let { put("sid", it) }
        }
        // The whole object is emitted in one call, which bypasses the element-by-element encoding
        // that the descriptor would otherwise govern.
        jsonEncoder.encodeJsonElement(jsonObject)
    }

    override fun deserialize(decoder: Decoder): CommentOp {
        // Like serialize, this cast limits decoding to the JSON format.
        val jsonDecoder = decoder as JsonDecoder
        // If the input is not a JSON object, the jsonObject accessor throws
        // IllegalArgumentException before any action is read.
        val jsonObject = jsonDecoder.decodeJsonElement().jsonObject
        // When "action" is missing, this is null and falls to the else branch below. A non-string
        // primitive yields its literal text, so 5 becomes "5" and is rejected as unknown.
        val action = jsonObject["action"]?.jsonPrimitive?.content
        // A missing commentData key makes this throw NullPointerException. It is read before the
        // action is checked, so this failure also happens for unknown actions.
        val data = jsonObject["commentData"]!!

        // For example, {"action":"markRead","commentData":{...}} decodes the payload with
        // MarkReadData's serializer and wraps it in MarkRead. Label matching is case-sensitive, so
        // "MarkRead" reaches the else branch and throws.
        return when (action) {
            "addComment" -> CommentOp.AddComment(json.decodeFromJsonElement(CommentOp.AddCommentData.serializer(), data))
            "deleteComment" -> CommentOp.DeleteComment(json.decodeFromJsonElement(CommentOp.DeleteCommentData.serializer(), data))
            "updateComment" -> CommentOp.UpdateComment(json.decodeFromJsonElement(CommentOp.UpdateCommentData.serializer(), data))
            "resolveComment" -> CommentOp.ResolveComment(json.decodeFromJsonElement(CommentOp.ResolveCommentData.serializer(), data))
            "reopenComment" -> CommentOp.ReopenComment(json.decodeFromJsonElement(CommentOp.ReopenCommentData.serializer(), data))
            "likeComment" -> CommentOp.LikeComment(json.decodeFromJsonElement(CommentOp.LikeCommentData.serializer(), data))
            "unlikeComment" -> CommentOp.UnlikeComment(json.decodeFromJsonElement(CommentOp.UnlikeCommentData.serializer(), data))
            "followComment" -> CommentOp.FollowComment(json.decodeFromJsonElement(CommentOp.FollowCommentData.serializer(), data))
            "unfollowComment" -> CommentOp.UnfollowComment(json.decodeFromJsonElement(CommentOp.UnfollowCommentData.serializer(), data))
            "setVisibility" -> CommentOp.SetVisibility(json.decodeFromJsonElement(CommentOp.SetVisibilityData.serializer(), data))
            "markRead" -> CommentOp.MarkRead(json.decodeFromJsonElement(CommentOp.MarkReadData.serializer(), data))
            "markUnread" -> CommentOp.MarkUnread(json.decodeFromJsonElement(CommentOp.MarkUnreadData.serializer(), data))
            "deleteAllComments" -> CommentOp.DeleteAllComments(json.decodeFromJsonElement(CommentOp.DeleteAllCommentsData.serializer(), data))
            "resolveAllComments" -> CommentOp.ResolveAllComments(json.decodeFromJsonElement(CommentOp.ResolveAllCommentsData.serializer(), data))
            "addReplyComment" -> CommentOp.AddReplyComment(json.decodeFromJsonElement(CommentOp.AddReplyCommentData.serializer(), data))
            "deleteReplyComment" -> CommentOp.DeleteReplyComment(json.decodeFromJsonElement(CommentOp.DeleteReplyCommentData.serializer(), data))
            "updateReplyComment" -> CommentOp.UpdateReplyComment(json.decodeFromJsonElement(CommentOp.UpdateReplyCommentData.serializer(), data))
            "likeReplyComment" -> CommentOp.LikeReplyComment(json.decodeFromJsonElement(CommentOp.LikeReplyCommentData.serializer(), data))
            "unlikeReplyComment" -> CommentOp.UnlikeReplyComment(json.decodeFromJsonElement(CommentOp.UnlikeReplyCommentData.serializer(), data))
            else -> throw IllegalArgumentException("Unknown CommentOp action: $action")
        }
    }
}
