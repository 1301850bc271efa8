/*
 * Serializable value carrying only a single read-only file name.
 */
package com.zoho.writer.mailmerge

import kotlinx.serialization.Serializable

@Serializable
class MMDataInfo(val fileName : String) {
}
