package com.zoho.writer.comment

import kotlinx.serialization.Serializable

/**
 * Fields with defaults may be absent when decoded, and children nests further comments
 * recursively.
 */
@Serializable
data class CommentResponse(
    val id: String,
    val parentId: String? = null,
    val createdAt: Long,
    val updatedAt: Long,
    val createdBy: String,
    val text: String? = null,
    val likes: List<String> = emptyList(),
    val reads: List<String> = emptyList(),
    val isResolved: Boolean = false,
    val activityLog: List<ActivityLogResponse> = emptyList(),
    val children: List<CommentResponse> = emptyList(),
)
