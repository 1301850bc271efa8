/*
 * Pairs a paragraph id with the matches found in that paragraph.
 */
package com.zoho.writer.find

import com.zoho.writer.ds.ZWArrayList

class FindMatcherOutput(
    val paraId: String,
    val result: ZWArrayList<FindMatchResult>
)
