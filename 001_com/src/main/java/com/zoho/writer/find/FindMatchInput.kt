/*
 * Bundles a paragraph id with the object kind, match criteria and optional value to search for.
 */
package com.zoho.writer.find

class FindMatchInput(
    val paraId: String,
    val type: FindObjectType,
    var textCriteria: TextMatchCriteria,
    var searchContent: FindSearchContent,
    var value: String?
)
