/*
 * Serializable track-change style that carries a list of TCFillableFieldDetails entries.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.ds.ZWArrayList
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

/**
 * EncodeDefault writes action even when it holds its ffValueUpdate default.
 */
@Serializable
class ZWTCFillableFieldValueUpdateStyle(
    val details: ZWArrayList<TCFillableFieldDetails>,
    @EncodeDefault
    override val action: TCType = TCType.ffValueUpdate
) : TCStyle
