/*
 * Models the top-level document JSON: version numbers, defaults, styles and content, plus optional
 * ranges, flag and locks.
 */
package com.zoho.writer.docTree

import com.zoho.writer.docTree.styles.ZWStyle
import com.zoho.writer.docTree.styles.bodyFormat.ZWDefaults
import com.zoho.writer.ds.ZWArrayList
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/**
 * Decoding fails unless rev, ver, mig_ver, defaults, styles and content are all present. Each
 * style entry goes through ZWStylesSerializer and may be null.
 */
@Serializable
data class ZDoc (
  val rev:Int,
  val ver:Int,
  @SerialName("mig_ver") val migVer:Int,
  val defaults:ZWDefaults,
  val ranges:JsonObject? = null,
  val zdoc:Boolean? = null,
  val styles: ZWArrayList<@Serializable(with = ZWStylesSerializer::class) ZWStyle?>,
  val locks:List<JsonElement>? = emptyList(),
  var content: String,
)
