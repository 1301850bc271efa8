/*
 * Pairs a collection of document operations with a list of comment operations as one serializable
 * value.
 */
package com.zoho.writer.execCommand

import com.zoho.writer.comment.CommentOp
import com.zoho.writer.comment.CommentOpSerializer
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.ops.zwDocOp.ZWDocOpCollection

import kotlinx.serialization.Serializable

/**
 * Each element of the comment-operation list is encoded through CommentOpSerializer.
 */
@Serializable
data class CommentDocResult(
    val docOps: ZWDocOpCollection,
    val commentOps: ZWArrayList<@Serializable(with = CommentOpSerializer::class) CommentOp>
)
