/*
 * Serializable text style holding a field's class, info and optional link type.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

/**
 * The null default lets decoded input omit lnktype.
 */
@Serializable
class ZWFieldTextStyle(
    val cls: String, val fieldinfo: String, val lnktype: Int? = null
) : ZWTextStyle()
