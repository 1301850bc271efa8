/*
 * Embed settings for a video provider: embedUrl and params default to empty, imageUrl to null.
 */
package com.zoho.writer.utils

class VideoProviderConfig(val embedUrl: String = "", val params: String = "", val imageUrl: String? = null)
