/*
 * Holds serializable style data for an automatic page-reference field, linking a required field id
 * to an optional bookmark id.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

/**
 * Every constructor overload generated for Java still requires id, since it has no default;
 * bookmarkId may stay null.
 */
@Serializable
data class ZWAutoFieldPageRefStyle @JvmOverloads constructor(
    override var isauto: Int = 0,
    // Written even when it still holds the default
    @EncodeDefault
    override val ftype: ZWAutoFieldType = ZWAutoFieldType.autopageref,
    override var id: String,
    var bookmarkId: String? = null
) : ZWAutoFieldStyles()
