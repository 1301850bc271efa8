/*
 * A serializable, read-only pair of domain and apikey strings.
 */
package com.zoho.writer.mailmerge

import kotlinx.serialization.Serializable

@Serializable
class ZmapInfo(val domain:String, val apikey:String)
