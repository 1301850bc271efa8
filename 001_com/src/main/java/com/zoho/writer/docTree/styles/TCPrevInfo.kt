/*
 * Serializable pair of a type string and ffInfo, nested as prevInfo in TCFillableFieldValueInfo.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable
class TCPrevInfo(val type: String, val ffInfo: TCFFInfo)
