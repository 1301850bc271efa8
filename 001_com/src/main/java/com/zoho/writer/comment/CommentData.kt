package com.zoho.writer.comment

import kotlinx.serialization.Serializable

/**
 * Base interface for the payloads of comment operations.
 */
@Serializable
sealed interface CommentData
