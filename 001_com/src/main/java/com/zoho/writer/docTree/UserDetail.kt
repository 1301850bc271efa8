/*
 * Carries one user's complete editor settings as a serializable record; the JSON decoder picks
 * this variant when the object contains showNavigationPane.
 */
package com.zoho.writer.docTree

import kotlinx.serialization.Serializable

/**
 * Properties with defaults may be missing from the input; every other property must be present for
 * decoding to succeed.
 */
@Serializable
class UserDetail(
    override val bookmarkVisibility: Boolean,
    override val color: String,
    override val cstatus: Int,
    override val editor_mode: Int,
    override val fname: String,
    override val fname_JS: String,
    override val light_color: String,
    val last_closed_time: Long,
    val fname_HTML: String,
    val nickname: String,
    val nickname_HTML: String,
    val nickname_JS: String,
    val pageview_type: Int = 1,
    val pinNavigationPane: Boolean,
    val proofing: Proofing? = null,
    val showNavigationPane: Boolean,
    val tc_view: Int,
    override val uuids: String,
    val zoomfactor: String = "1.00"
) : UserDetailBase
