/*
 * Tags a resolved image reference as a public URL, a data URI or a relative path, each holding its
 * string.
 */
package com.zoho.writer.conversion.documentConversion.html.htmlToDcModel

/** Resolved image URL forms. */
internal sealed class ImageUrl {
  data class PublicUrl(val url: String) : ImageUrl()
  data class DataUri(val url: String) : ImageUrl()
  data class RelativePath(val path: String) : ImageUrl()
}
