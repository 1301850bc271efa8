/*
 * Groups one document model with its optional document info, per-user details, comments, user info
 * and mail-merge details into a single serializable value.
 */
package com.zoho.writer.docTree

import com.zoho.writer.docTree.styles.comments.ZWComments
import com.zoho.writer.ds.ZWMap
import com.zoho.writer.ds.zwMapOf
import com.zoho.writer.mailmerge.MMDetails
import kotlinx.serialization.Serializable

/**
 * Only model must be given, and mmDetails is the one field that can be reassigned after
 * construction.
 */
@Serializable
data class DocData @JvmOverloads constructor(
    val model: ZDocModel,
    val docInfo: DocInfo? = null,
    val userDetails: ZWMap<String, UserDetailBase> = zwMapOf(),
    val comments: ZWComments? = null,
    val userInfo: UserInfo? = null,
    var mmDetails: MMDetails? = null,
)
