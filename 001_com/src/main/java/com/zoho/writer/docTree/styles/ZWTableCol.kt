/*
 * Serializable table column holding wt and an optional mminfo; clone copies wt and leaves mminfo
 * null on the copy.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable
class ZWTableCol @JvmOverloads constructor(
	var wt: String,
	var mminfo: ZWTableRepeatMMInfo? = null
) {
	fun clone(): ZWTableCol {
		return ZWTableCol(wt, null)
	}
}
